package easy.language.app.model.exercise;

import easy.language.app.model.ModelResponse;

/**
 * Answer of saving one exam answer or the exam timer; the app reads nothing from it.
 */
public class Success extends ModelResponse {
}
