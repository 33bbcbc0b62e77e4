/*
 * Declares no fields of its own, so it parses to ModelResponse's fields only.
 */
package easy.language.app.model.notused;

import easy.language.app.model.ModelResponse;

public class BookDetailResponse extends ModelResponse {
}
