/*
 * Response wrapper that adds no fields to ModelResponse.
 */
package easy.language.app.model.learnonline.listening;

import easy.language.app.model.ModelResponse;

public class AudioResponse extends ModelResponse {
}
