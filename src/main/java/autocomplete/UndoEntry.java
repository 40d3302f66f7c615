/*
 * Records one candidate lookup: the composition start, the text, and the candidates passed in when
 * it was created. It also holds a chosen key that stays null until setChosen is called.
 */
package autocomplete;

import java.util.List;

public class UndoEntry {
    private List candidates;
    private Integer chosen = null;
    private Integer start;
    private String text;

    UndoEntry(Integer start, String text, List candidates) {
        this.start = start; this.text = text; this.candidates = candidates;
    }

    public List getCandidates() {
        return candidates;
    }

    public Integer getChosen() {
        return chosen;
    }

    public String getText() {
        return text;
    }

    public Integer getStart() {
        return start;
    }

    public void setChosen(Integer key) {
        this.chosen = key;
    }
}
