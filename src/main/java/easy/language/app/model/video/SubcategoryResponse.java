/*
 * Adds no field to ModelResponse, so parsing a body into it keeps only ModelResponse's fields.
 */
package easy.language.app.model.video;

import easy.language.app.model.ModelResponse;

public class SubcategoryResponse extends ModelResponse {
}
