package easy.language.app.model.video;

/**
 * Only a Retrofit body type of ApiInterface's YouTube calls; no member of it is read.
 */
public class CommentInfo {
}
