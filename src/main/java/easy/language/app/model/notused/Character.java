/*
 * Holds a word plus three int markers: isChoose, prePos and position. The three constructors set
 * the word and progressively more of the markers, and any marker not passed stays 0. position is
 * set only through setPosition.
 */
package easy.language.app.model.notused;

/**
 * Inside this package the simple name Character refers to this class, not java.lang.Character,
 * because package members shadow the implicit java.lang import.
 */
public class Character {
    private int position;
    private String word;
    private int isChoose;
    private int prePos;

    public Character(String word){
        super();
        this.word=word;

    }
    public Character(String word, int isChoose) {
        super();
        this.word = word;
        this.isChoose = isChoose;
    }

    public Character(String word, int isChoose, int prePos) {
        super();
        this.word = word;
        this.isChoose = isChoose;
        this.prePos = prePos;
    }


    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int isChoose() {
        return isChoose;
    }

    public void setChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public int getPrePos() {
        return prePos;
    }

    public void setPrePos(int prePos) {
        this.prePos = prePos;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
