/*
 * Declares an empty class with no fields or methods.
 */
package easy.language.app.model.video;

public class SubmitComment {
}
