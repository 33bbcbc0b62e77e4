/*
 * Declares a second Retrofit endpoint set, separate from ApiInterface, covering online courses,
 * passive listening, conversation topics and a contact update. Every method takes the token string
 * as an Authorization header. Query ids chain the course calls together: courseId gives lessons,
 * lessonId gives parts, and sectionId gives one section, with progress, time and points written
 * back per section id as JSON bodies. The imports resolve names such as LessonResponse,
 * HistoryResponse, StatisticResponse and Success to the learnonline package, not to the classes of
 * the same names used in ApiInterface.
 */
package easy.language.app.network;

import easy.language.app.model.conversation.ConversationResponse;
import easy.language.app.model.learnonline.CourseResponse;
import easy.language.app.model.learnonline.HistoryResponse;
import easy.language.app.model.learnonline.LessonResponse;
import easy.language.app.model.learnonline.PartResponse;
import easy.language.app.model.learnonline.ProgressCompleted;
import easy.language.app.model.learnonline.Right;
import easy.language.app.model.learnonline.SectionResponse;
import easy.language.app.model.learnonline.StarResponse;
import easy.language.app.model.learnonline.StatisticResponse;
import easy.language.app.model.learnonline.Success;
import easy.language.app.model.learnonline.TimeSpent;
import easy.language.app.model.learnonline.listening.AudioResponse;
import easy.language.app.model.learnonline.listening.TopicResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * API use for learn online and chat bot
 */

public interface ApiInterfaceV3 {

    /**
     * Form post of contact details. gender is an int and is always sent, while null String fields
     * are omitted.
     */
    @FormUrlEncoded
    @POST("crm/update-contact")
    Call<Success> submitCrm(@Header("Authorization") String token,
                            @Field("phone") String phone,
                            @Field("name") String name,
                            @Field("gender") int gender,
                            @Field("birthday") String birthday,
                            @Field("address") String address,
                            @Field("email") String email);
    /*===========================
     * LEARN ONLINE
     * ==========================*/

    @GET("online-courses/statistics")
    Call<StatisticResponse> getStatistics(@Header("Authorization") String token, @Query("courseId") String courseId);

    @GET("online-courses")
    Call<CourseResponse> getCourses(@Header("Authorization") String token);

    @GET("online-courses/learning/lessons")
    Call<LessonResponse> getLessons(@Header("Authorization") String token, @Query("courseId") String courseId);

    @GET("online-courses/learning/parts")
    Call<PartResponse> getParts(@Header("Authorization") String token, @Query("lessonId") String lessonId);

    /**
     * sectionId fills the path and type is appended as a query, which is omitted when null.
     */
    @GET("online-courses/learning/sections/{sectionId}")
    Call<SectionResponse> getSection(@Header("Authorization") String token, @Path("sectionId") String sectionId, @Query("type") String type);

    /**
     * The progress, time and points calls share one shape: sectionId in the path, a caller-given
     * Content-Type applied to the body, and a model serialized to JSON. Only the points call
     * returns StarResponse instead of Success.
     */
    @PUT("online-courses/learning/sections/{sectionId}/progress")
    Call<Success> submitProgress(@Header("Authorization") String token,
                                 @Path("sectionId") String sectionId,
                                 @Header("Content-Type") String contentType,
                                 @Body ProgressCompleted progress);

    @PUT("online-courses/learning/sections/{sectionId}/time-spent")
    Call<Success> submitTime(@Header("Authorization") String token,
                                 @Path("sectionId") String sectionId,
                                 @Header("Content-Type") String contentType,
                                 @Body TimeSpent time);

    @PUT("online-courses/learning/sections/{sectionId}/points")
    Call<StarResponse> submitAnswer(@Header("Authorization") String token,
                             @Path("sectionId") String sectionId,
                             @Header("Content-Type") String contentType,
                             @Body Right right);

    /**
     * Lesson lists for courses and for books use separate paths; both are keyed by topicId and
     * parsed as the learnonline LessonResponse.
     */
    @GET("online-courses/passive-listening/lessons")
    Call<LessonResponse> getLessonAudios(@Header("Authorization") String token, @Query("topicId") String topicId);

    @GET("books/passive-listening/lessons")
    Call<LessonResponse> getLessonAudiosWithBook(@Header("Authorization") String token, @Query("topicId") String topicId);

    /**
     * Audios are fetched by the topic id in the path, not by lesson.
     */
    @GET("online-courses/passive-listening/topics/{topicId}/audios")
    Call<AudioResponse> getAudios(@Header("Authorization") String token, @Path("topicId") String topicId);

    /**
     * Topic lists filtered by courseId, or by bookId in the book variant below. TopicResponse here
     * is the listening package's class.
     */
    @GET("online-courses/passive-listening/topics")
    Call<TopicResponse> getTopics(@Header("Authorization") String token, @Query("courseId") String courseId);

    @GET("books/passive-listening/topics")
    Call<TopicResponse> getTopicsWithBook(@Header("Authorization") String token, @Query("bookId") String bookId);

    /**
     * Conversation topics take nothing but the token and share the listening TopicResponse type.
     */
    @GET("online-courses/conversation/topics")
    Call<TopicResponse> getTopicsChatBot(@Header("Authorization") String token);

    @GET("online-courses/conversation/conversation")
    Call<ConversationResponse> getConversation(@Header("Authorization") String token, @Query("topicId") String topicId);

    /**
     * POST with only query parameters, so Retrofit sends an empty body; progressCompleted is an
     * int and is always sent.
     */
    @POST("online-courses/conversation/histories")
    Call<Success> submitHistories(@Header("Authorization") String token,
                                                      @Query("topicId") String topicId,
                                                      @Query("progressCompleted") int progressCompleted);

    @GET("online-courses/conversation/histories")
    Call<HistoryResponse> getHistories(@Header("Authorization") String token,
                                       @Query("topicId") String topicId,
                                       @Query("page") int page,
                                       @Query("limit") int limit);

    /**
     * Overload that leaves topicId out of the query while keeping page and limit.
     */
    @GET("online-courses/conversation/histories")
    Call<HistoryResponse> getHistories(@Header("Authorization") String token,
                                       @Query("page") int page,
                                       @Query("limit") int limit);

    /**
     * updateField and updateAmount are passed through as query values. updateAmount is an int, so
     * it is always sent, and audioId is dropped when null.
     */
    @PUT("online-courses/passive-listening/user-audio")
    Call<Success> submitListening(@Header("Authorization") String token,
                             @Query("lessonId") String lessonId,
                             @Query("updateField") String updateField,
                             @Query("updateAmount") int updateAmount,
                             @Query("audioId") String audioId);

    /**
     * The book variant writes to user-lesson instead of user-audio and sends no audioId.
     */
    @PUT("books/passive-listening/user-lesson")
    Call<Success> submitListeningWithBook(@Header("Authorization") String token,
                             @Query("lessonId") String lessonId,
                             @Query("updateField") String updateField,
                             @Query("updateAmount") int updateAmount);
}
