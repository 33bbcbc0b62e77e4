package easy.language.app.model.dictionary;

/**
 * One example sentence pair of a dictionary answer. The JSON keys are the field names.
 */
public class Sentence {

    private Fields fields;

    public Fields getFields() {
        return fields;
    }
}
