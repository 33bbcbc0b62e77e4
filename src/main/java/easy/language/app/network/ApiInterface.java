/*
 * Declares the app's HTTP endpoints for Retrofit. Each method maps to one request and returns an
 * unexecuted Call; the caller runs it with execute or enqueue, and the converter then builds the
 * named model from the JSON reply. Paths have no leading slash, so they resolve against the base
 * URL of whichever Retrofit instance creates the proxy. App-server methods take the token string
 * as an Authorization header on every call, while the YouTube section mostly sends a key query
 * instead. Overloads of one name differ only in the query or form parameters they add, and a null
 * query, field or header argument is left out of the request.
 */
package easy.language.app.network;

import com.google.gson.JsonObject;

import easy.language.app.model.config.ConfigResponse;
import easy.language.app.model.exercise.ExamCategoryResponse;
import easy.language.app.model.exercise.ExamQuestionResponse;
import easy.language.app.model.exercise.ExamResponse;
import easy.language.app.model.exercise.HistoryResponse;
import easy.language.app.model.exercise.Rank;
import easy.language.app.model.exercise.StartExamResponse;
import easy.language.app.model.exercise.StatisticResponse;
import easy.language.app.model.exercise.SubmitRequest;
import easy.language.app.model.exercise.Success;
import easy.language.app.model.exercise.WrongAnswerResponse;
import easy.language.app.model.notification.NotificationResponse;
import easy.language.app.model.notused.AccountResponse;
import easy.language.app.model.notused.Avatar;
import easy.language.app.model.notused.BookActiveResponse;
import easy.language.app.model.notused.BookDetailResponse;
import easy.language.app.model.notused.BookResponse;
import easy.language.app.model.notused.File;
import easy.language.app.model.notused.LessonResponse;
import easy.language.app.model.notused.Message;
import easy.language.app.model.notused.PrizeResponse;
import easy.language.app.model.notused.QuestionResponse;
import easy.language.app.model.notused.RankingResponse;
import easy.language.app.model.notused.ResultResponse;
import easy.language.app.model.notused.Star;
import easy.language.app.model.notused.TopicExerciseResponse;
import easy.language.app.model.notused.TopicResponse;
import easy.language.app.model.notused.VocabularyResponse;
import easy.language.app.model.pronunciation.ExactlyPronounceCountResponse;
import easy.language.app.model.pronunciation.Word;
import easy.language.app.model.pronunciation.WordResponse;
import easy.language.app.model.taskmodel.TaskResponse;
import easy.language.app.model.video.CategoryResponse;
import easy.language.app.model.video.Comment;
import easy.language.app.model.video.CommentInfo;
import easy.language.app.model.video.Item;
import easy.language.app.model.video.SubCommentInfo;
import easy.language.app.model.video.SubcategoryResponse;
import easy.language.app.model.video.SubmitSubComment;
import easy.language.app.model.video.Token;
import easy.language.app.model.video.VideoInfo;
import easy.language.app.model.video.VideoResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The four auth methods post a form with a provider token and a push id. Each returns the
     * Token from the notused package, written out in full because the bare name Token already
     * refers to the video package's class used by the OAuth calls further down.
     */
    @FormUrlEncoded
    @POST("auth/facebook") Call<easy.language.app.model.notused.Token> getTokenfromFacebook(@Field("accessToken") String token,
                                                            @Field("oneSignalId") String playerId);

    /**
     * This route and the one below send the provider token as idToken; the other two send it as
     * accessToken.
     */
    @FormUrlEncoded
    @POST("auth/google") Call<easy.language.app.model.notused.Token> getTokenfromGoole(@Field("idToken") String token,
                                                       @Field("oneSignalId") String playerId);

    @FormUrlEncoded
    @POST("auth/firebase-phone-auth") Call<easy.language.app.model.notused.Token> getTokenfromFirebase(@Field("idToken") String token,
                                                                       @Field("oneSignalId") String playerId);

    @FormUrlEncoded
    @POST("auth/account-kit") Call<easy.language.app.model.notused.Token> getTokenfromAccountKit(@Field("accessToken") String token,
                                                                 @Field("oneSignalId") String playerId);

    /*===============================
     * FUNCTION IN APP
     * =============================*/

    // UPDATE AND GET ACCOUNT INFO
    @GET("account/logout")
    Call<Message> logOut(@Header("Authorization") String token);

    /**
     * Full profile update as a form-encoded PUT. gender is a primitive int, so it is always sent,
     * while any null String argument is left out of the form.
     */
    @FormUrlEncoded
    @PUT("account")
    Call<Message> updateAccount(@Header("Authorization") String token,
                               @Field("displayName") String displayName,
                               @Field("email") String email,
                               @Field("phone") String phone,
                               @Field("gender") int gender,
                               @Field("birthday") String birthday,
                               @Field("address") String address,
                               @Field("oneSignalId") String oneSignalId);

    /**
     * Overload that sends only oneSignalId, leaving every other profile field out of the request.
     */
    @FormUrlEncoded
    @PUT("account")
    Call<Message> updateAccount(@Header("Authorization") String token,
                                @Field("oneSignalId") String oneSignalId);

    @GET("account")
    Call<AccountResponse> getProfileUser(@Header("Authorization") String token);

    /**
     * Same endpoint as the overload above, with os and device added as query parameters; passing
     * null for either drops it from the URL.
     */
    @GET("account")
    Call<AccountResponse> getProfileUser(@Header("Authorization") String token, @Query("os") String os, @Query("device") String device);

    // GET BASE DATA FROM SERVER
    @GET("config")
    Call<ConfigResponse> getConfig();

    @GET("books")
    Call<BookResponse> getListBook(@Header("Authorization") String token);

    /**
     * The recent and full topic lists take the same bookId query and parse into the same
     * TopicResponse, differing only in path.
     */
    @GET("books/topics/recently")
    Call<TopicResponse> getListTopicRecently(@Header("Authorization") String token, @Query("bookId") String bookId);

    @GET("books/topics")
    Call<TopicResponse> getListTopic(@Header("Authorization") String token, @Query("bookId") String bookId);

    /**
     * LessonResponse in this interface is the notused package's class, not the learnonline one
     * used by ApiInterfaceV3.
     */
    @GET("books/lessons")
    Call<LessonResponse> getListLesson(@Header("Authorization") String token, @Query("topicId") String topicId);

    @GET("books/activities")
    Call<TaskResponse> getListTask(@Header("Authorization") String token, @Query("lessonId") String lessonId);

    @PUT("books/lessons/progress")
    Call<ResultResponse> putFinishLearn(@Header("Authorization") String token,
                                        @Query("lessonId") String lessonId);

    @GET("books/vocabularies")
    Call<VocabularyResponse> getListVocabulary(@Header("Authorization") String token, @Query("lessonId") String lessonId);

    @GET("books/learning/student-file")
    Call<File> getFile(@Header("Authorization") String token, @Query("userId") String userId);

    @GET("books/rankings")
    Call<RankingResponse> getRanking(@Header("Authorization") String token, @Query("type") String type);

    @GET("books/learning/students-prizes")
    Call<PrizeResponse> getPrizes(@Header("Authorization") String token, @Query("type") String type);

    /**
     * Singular path student-prizes, keyed by userId, as opposed to the plural students-prizes
     * above, keyed by type.
     */
    @GET("books/learning/student-prizes")
    Call<PrizeResponse> getPrizesWithUserId(@Header("Authorization") String token, @Query("userId") String userId);

    @GET("notifications")
    Call<NotificationResponse> getNotifications(@Header("Authorization") String token);

    /**
     * notificationId replaces {notificationId} in the path, URL-encoded by Retrofit. A null value
     * makes Retrofit throw instead of sending the request.
     */
    @PUT("notifications/{notificationId}")
    Call<ResultResponse> putNotificationSeen(@Header("Authorization") String token, @Path("notificationId") String notificationId);

    //get Exercise
    @GET("books/exercises")
    Call<TopicExerciseResponse> getTopicExercise(@Header("Authorization") String token, @Query("bookId") String bookId);

    //get Question in exercise
    @GET("books/exercises/{exerciseId}/questions")
    Call<QuestionResponse> getQuestion(@Header("Authorization") String token, @Path("exerciseId") String exerciseId);

    //post result
    @FormUrlEncoded
    @POST("books/exercises/{exerciseId}/questions")
    Call<Star> submitExerciseResult(@Header("Authorization") String token,
                                    @Path("exerciseId") String exerciseId,
                                    @Field("right") int right);

    @GET("books/pronunciation/words?_select=word")
    Call<WordResponse> getWords(@Header("Authorization") String token);

    @GET("books/pronunciation/words/{vocabularyId}")
    Call<Word> getDetailWord(@Header("Authorization") String token, @Path("vocabularyId") String vocabularyId);

    /**
     * Bodiless PUT keyed only by the path id; the reply is parsed as
     * ExactlyPronounceCountResponse.
     */
    @PUT("books/pronunciation/words/{vocabularyId}")
    Call<ExactlyPronounceCountResponse> putVocabularyCount(@Header("Authorization") String token, @Path("vocabularyId") String vocabularyId);

    @Multipart
    @PUT("account/avatar")
    Call<Avatar> uploadAvatar(@Header("Authorization") String token, @Part MultipartBody.Part image);

    @GET("books/detail")
    Call<BookDetailResponse> getBookDetail(@Header("Authorization") String token, @Query("bookId") String bookId);

    @FormUrlEncoded
    @POST("books/active")
    Call<BookActiveResponse> putBookActive(@Header("Authorization") String token,
                                           @Field("ISBN") String ISBN);

    /**
     * Overload of putBookActive that also sends activeProduct. Both overloads post ISBN as a form
     * field to the same route.
     */
    @FormUrlEncoded
    @POST("books/active")
    Call<BookActiveResponse> putBookActive(@Header("Authorization") String token,
                                           @Field("ISBN") String ISBN,
                                           @Field("activeProduct") String productId);




    /*=============================
    * VIDEO STORAGE
    * =============================*/


    @GET("video-storage/categories")
    Call<CategoryResponse> getCategories(@Header("Authorization") String token);

    @GET("video-storage/subcategories")
    Call<SubcategoryResponse> getSubCategories(@Header("Authorization") String token, @Query("categoryId") String categoryId);

    /**
     * Unlike the getVideos overloads that fix limit=7 in the path, this one takes status, sort and
     * limit all from the caller.
     */
    @GET("video-storage/videos")
    Call<VideoResponse> getVideosWithStatus(@Header("Authorization") String token, @Query("status") String status,
                                            @Query("sort") String sort, @Query("limit") int limit);

    /**
     * limit=7 is part of the path and only sort is appended, so no page is sent. The next overload
     * adds page to step through results seven at a time.
     */
    @GET("video-storage/videos?limit=7")
    Call<VideoResponse> getVideos(@Header("Authorization") String token, @Query("sort") String sort);

    @GET("video-storage/videos?limit=7")
    Call<VideoResponse> getVideos(@Header("Authorization") String token, @Query("sort") String sort, @Query("page") int page);

    /**
     * This overload has no fixed limit: the int limit argument is always sent, and categoryId is
     * dropped if null.
     */
    @GET("video-storage/videos")
    Call<VideoResponse> getVideos(@Header("Authorization") String token, @Query("categoryId") String categoryId, @Query("sort") String sort, @Query("limit") int limit);

    @GET("video-storage/videos?limit=7")
    Call<VideoResponse> getVideosWithCategoryId(@Header("Authorization") String token, @Query("categoryId") String categoryId, @Query("sort") String sort, @Query("page") int page);

    /**
     * The subcategory variants mirror the category ones: limit=7 is fixed in the path, and the
     * overload below adds page.
     */
    @GET("video-storage/videos?limit=7")
    Call<VideoResponse> getVideosWithSubCategoryId(@Header("Authorization") String token, @Query("subCategoryId") String subCategoryId, @Query("sort") String sort);

    @GET("video-storage/videos?limit=7")
    Call<VideoResponse> getVideosWithSubCategoryId(@Header("Authorization") String token, @Query("subCategoryId") String subCategoryId, @Query("sort") String sort, @Query("page") int page);

    /**
     * Combines categoryId and subCategoryId; either may be null to leave it out, while the int
     * limit is always sent.
     */
    @GET("video-storage/videos")
    Call<VideoResponse> getVideos(@Header("Authorization") String token, @Query("categoryId") String categoryId,@Query("subCategoryId") String subCategoryId, @Query("sort") String sort, @Query("limit") int limit);

    /**
     * Form-encoded PUT that sends a status string for the video id in the path. The reply is the
     * notused ResultResponse, not the exercise package's class of the same name.
     */
    @FormUrlEncoded
    @PUT("video-storage/videos/{videoId}")
    Call<ResultResponse> updateStatusVideo(@Header("Authorization") String token, @Path("videoId") String videoId, @Field("status") String status);

    /*================
     * YOUTUBE
     * ===============*/
    @FormUrlEncoded
    @POST("token")
    Call<Token> getRefreshToken(@Field("client_id") String client_id,
                                @Field("client_secret") String client_secret,
                                @Field("code") String code,
                                @Field("grant_type") String grant_type,
                                @Field("redirect_uri") String redirect_uri,
                                @Field("access_type") String access_type,
                                @Field("prompt") String prompt);

    /**
     * Neither token method sends an Authorization header. This one posts the OAuth 2.0
     * refresh-token grant fields (client_id, client_secret, refresh_token, grant_type), while
     * getRefreshToken above posts an authorization code with redirect_uri. Both parse the reply
     * into the video package's Token.
     */
    @FormUrlEncoded
    @POST("token")
    Call<Token> getAccessToken(@Field("client_id") String client_id,
                               @Field("client_secret") String client_secret,
                               @Field("refresh_token") String refresh_token,
                               @Field("grant_type") String grant_type);

    /**
     * part=snippet,statistics is fixed in the path, and id is appended from the argument. The
     * reply parses into CommentInfo, the same type the comment-thread calls use.
     */
    @GET("videos?part=snippet,statistics")
    Call<CommentInfo> getBaseInfo(@Query("key") String key, @Query("id") String id);


    /**
     * The fixed query limits results to type=video, and relatedToVideoId is appended from the
     * argument.
     */
    @GET("search?part=snippet&type=video")
    Call<VideoInfo> getRelateVideos(@Query("key") String key, @Query("relatedToVideoId") String relatedToVideoId);

    /**
     * Each request asks for at most seven threads as plain text. Pass a page token to continue, or
     * null to omit pageToken and start from the first page.
     */
    @GET("commentThreads?textFormat=plainText&part=snippet,replies&maxResults=7")
    Call<CommentInfo> getComments(@Query("key") String key,
                                  @Query("videoId") String videoId,
                                  @Query("pageToken") String pageToken,
                                  @Query("order") String order);

    /**
     * Same request without pageToken, so it always asks for the first page in the given order.
     */
    @GET("commentThreads?textFormat=plainText&part=snippet,replies&maxResults=7")
    Call<CommentInfo> getCommentsWithOrder(@Query("key") String key,
                                           @Query("videoId") String videoId,
                                           @Query("order") String order);

    /**
     * Fetches replies under one parentId, up to 20 per request. It sends both an Authorization
     * header and the key query, and a null token leaves the header out.
     */
    @GET("comments?part=snippet&textFormat=plainText&maxResults=20")
    Call<SubCommentInfo> getSubComments(@Header("Authorization") String token, @Query("key") String key, @Query("parentId") String parentId);

    /**
     * getRating and putRateVideo identify the video by the id query and send the Authorization
     * header. putRateVideo posts no body, carries rating in the query, and keeps the reply as a
     * raw Gson JsonObject rather than a model.
     */
    @GET("videos/getRating")
    Call<CommentInfo> getRating(@Header("Authorization") String token, @Query("id") String videoId);

    @POST("videos/rate")
    Call<JsonObject> putRateVideo(@Header("Authorization") String token, @Query("id") String videoId, @Query("rating") String videoRate);

    /**
     * Posts a comment thread whose JSON body is the serialized Item. The Content-Type and Accept
     * values come from the caller on each call, and Retrofit applies the Content-Type argument as
     * the body's media type.
     */
    @POST("commentThreads?part=snippet")
    Call<Item> putComment(@Header("Authorization") String token,
                          @Header("Content-Type") String contentType,
                          @Header("Accept") String accept,
                          @Body Item item);

    /**
     * The body is a SubmitSubComment, so the JSON sent is
     * {"snippet":{"parentId":...,"textOriginal":...}}, and the reply is parsed as Comment.
     */
    @POST("comments?part=snippet")
    Call<Comment> putSubComment(@Header("Authorization") String token,
                                                              @Header("Content-Type") String contentType,
                                                              @Header("Accept") String accept,
                                                              @Body SubmitSubComment item);

    /*=============================
    * API ONLINE EXERCISE
    * =============================*/

    @GET("exams/histories")
    Call<HistoryResponse> getHistoriesExercise(@Header("Authorization") String token);

    /**
     * All histories overloads hit exams/histories and differ only in which of search, categoryId,
     * examId, top, page and limit they send; the two WithKey overloads add search.
     */
    @GET("exams/histories")
    Call<HistoryResponse> getHistoriesExerciseWithKey(@Header("Authorization") String token,
                                              @Query("search") String key, @Query("page") int page, @Query("limit") int limit);

    @GET("exams/histories")
    Call<HistoryResponse> getHistoriesExercise(@Header("Authorization") String token, @Query("page") int page, @Query("limit") int limit);

    @GET("exams/histories")
    Call<HistoryResponse> getHistoriesExercise(@Header("Authorization") String token, @Query("categoryId") String categoryId, @Query("page") int page, @Query("limit") int limit);

    @GET("exams/histories")
    Call<HistoryResponse> getHistoriesExerciseWithKey(@Header("Authorization") String token,
                                              @Query("categoryId") String categoryId,
                                              @Query("search") String key, @Query("page") int page, @Query("limit") int limit);

    /**
     * top is a boxed Integer, so passing null omits it from the URL, unlike the int page and limit
     * parameters, which are always sent.
     */
    @GET("exams/histories")
    Call<HistoryResponse> getHistoriesExercise(@Header("Authorization") String token, @Query("top") Integer top);

    @GET("exams/histories")
    Call<HistoryResponse> getHistoriesExercise(@Header("Authorization") String token,
                                               @Query("categoryId") String categoryId,
                                               @Query("top") Integer top);

    @GET("exams/histories")
    Call<HistoryResponse> getHistoriesExercise(@Header("Authorization") String token, @Query("examId") String examId);

    @GET("exams/exam-categories")
    Call<ExamCategoryResponse> getExamCategories(@Header("Authorization") String token);

    @GET("exams")
    Call<ExamResponse> getExams(@Header("Authorization") String token, @Query("categoryId") String categoryId);

    /**
     * POST with no body: examId travels as a query parameter and Retrofit sends an empty body. The
     * calls below that follow take a sessionId query instead.
     */
    @POST("exams/start")
    Call<StartExamResponse> startExam(@Header("Authorization") String token, @Query("examId") String examId);

    @GET("exams/questions")
    Call<ExamQuestionResponse> getQuestions(@Header("Authorization") String token, @Query("sessionId") String sessionId);

    /**
     * The Java parameter named questionId fills the sessionId query, while the one named id is
     * sent as the questionId form field together with answer.
     */
    @FormUrlEncoded
    @PUT("exams/answers")
    Call<Success> updateAnswer(@Header("Authorization") String token,
                               @Query("sessionId") String questionId,
                               @Field("questionId") String id,
                               @Field("answer") String answer);

    /**
     * Bodiless PUT keyed only by the sessionId query.
     */
    @PUT("exams/time")
    Call<Success> updateTimer(@Header("Authorization") String token, @Query("sessionId") String sessionId);

    /**
     * ResultResponse is written out in full because the bare name refers to the notused package's
     * class. The SubmitRequest body is serialized to JSON by the converter.
     */
    @POST("exams/submit")
    Call<easy.language.app.model.exercise.ResultResponse> submitAnswers(@Header("Authorization") String token,
                                       @Query("sessionId") String sessionId,
                                       @Body SubmitRequest request);

    /**
     * There are four wrong-questions overloads, one for each mix of an optional categoryId and an
     * optional page and limit pair. Pick the one that matches the parameters to send.
     */
    @GET("exams/statistics/wrong-questions")
    Call<WrongAnswerResponse> getWrongAnswer(@Header("Authorization") String token);

    @GET("exams/statistics/wrong-questions")
    Call<WrongAnswerResponse> getWrongAnswer(@Header("Authorization") String token, @Query("page") int page, @Query("limit") int limit);

    @GET("exams/statistics/wrong-questions")
    Call<WrongAnswerResponse> getWrongAnswer(@Header("Authorization") String token, @Query("categoryId") String categoryId);

    @GET("exams/statistics/wrong-questions")
    Call<WrongAnswerResponse> getWrongAnswer(@Header("Authorization") String token, @Query("categoryId") String categoryId, @Query("page") int page, @Query("limit") int limit);

    @GET("exams/statistics")
    Call<StatisticResponse> getInfoStatistics(@Header("Authorization") String token);

    /**
     * Same statistics request with a categoryId filter added.
     */
    @GET("exams/statistics")
    Call<StatisticResponse> getInfoStatistics(@Header("Authorization") String token,@Query("categoryId") String categoryId);

    /**
     * Looks up the ranking by exam sessionId.
     */
    @GET("exams/rank")
    Call<Rank> getRankingExercise(@Header("Authorization") String token, @Query("sessionId") String sessionId);

}
