package autocomplete;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text token, possibly derived from a parent token
 * */
public class TextSegment implements CharSequence {
    /**
     * The parent token this token is derived from.(Recursive)
     * */
    private TextSegment parent = null;
    /**
     * The parent ID, read from the root token
     * */
    private Long parentId = null;
    /**
     * The sequence ID of this token
     * */
    private Long id;
    /**
     * The token text
     * */
    private CharSequence source;
    /**
     * The score of the token, taken from the parent for derived tokens
     * */
    private int score;
    private int offset;
    private int size;

    /**
     * Orders by descending score, then by text; equal scores with equal text compare as 0.
     */
    static Comparator<TextSegment> lengthComparator() {
        return new Comparator() {
            public int compareSegments(TextSegment s1,
                                       TextSegment s2) {
                if (s1 == s2)
                    return 0;
                int c =
                        -Integer.valueOf(s1.getScore()).compareTo(s2.getScore());
                if (c == 0) {
                    c = s1.toString().compareTo(s2.toString());
                }
                return c;
            }
            public int compare(Object o1, Object o2) {
                return compareSegments((TextSegment) o1, (TextSegment) o2);
            }
        };
    }

    public TextSegment(CharSequence text, int score, Long parentId) {
        this(text, score);
        this.parentId = parentId;
    }

    TextSegment(Long id, CharSequence text, int score, Long parentId) {
        this(text, score, parentId);
        this.id = id;
    }

    public TextSegment(Long id, CharSequence source, int score) {
        this.id = id;
        this.source = source;
        this.score = score;
        this.offset = 0;
        this.size = source.length();
        this.parent = null;
    }

    /**
     * Derived tokens have no source or ids of their own; text and parent id come from the root.
     */
    private TextSegment(TextSegment root, int offset, int size) {
        this.parent = root;
        this.offset = offset;
        this.size = size;
        this.score = root.getScore();
    }

    public TextSegment(CharSequence text, int score) {
        this(null, text, score);
    }

    /**
     * True when the text begins with the given prefix; a root token without a parent id must also
     * differ from it.
     */
    boolean isPrefixMatch(String text) {
        String rep = toString();
        return rep.startsWith(text) && (
                getParentId() != null ||
                        !rep.equals(text)
        );
    }

    public Long getId() {
        return id;
    }

    @Override
    public char charAt(int index) {
        return toString().charAt(index);
    }

    TextSegment getRoot() {
        if (parent != null)
            return parent.getRoot();
        else return this;
    }

    int getScore() {
        return score;
    }

    /**
     * A parent id on either side must match the other; the remaining comparison is offset, size
     * and own source, or the root source for derived tokens.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TextSegment that = (TextSegment) o;

        if (parentId != null && !parentId.equals(that.parentId))
            return false;
        if (that.parentId != null && !that.parentId.equals(parentId))
            return false;

        return offset == that.offset
                && size == that.size
                && !(source != null ? !source.equals(that.source) : that.source != null)
                && (source != null || getRoot().source.equals(that.getRoot().source));

    }

    public Long getParentId() {
        return getRoot().parentId;
    }

    public int getOffset() {
        return offset;
    }

    public boolean hasParentId() {
        return getRoot().parentId != null;
    }

    /**
     * Derived tokens have a null source and so all hash to 0.
     */
    @Override
    public int hashCode() {
        return source != null ? source.hashCode() : 0;
    }

    /**
     * Derive the token from the parent sequence
     * @param offset the subsequence offset from parent
     * @param length the subsequence length in characters
     * */
    TextSegment subSeq(
            int offset, int length) {
        return new TextSegment(this, offset, length);
    }

    void incrementScore() {
        score += 1;
    }

    /**
     * Fragment the token with the given pattern
     * @param common the separator pattern
     * */
    public List splitByPattern(Pattern common) {
            List segments =
                    new ArrayList();
            String text =
                    this.getRoot().toString().trim();
            int textLen =
                    text.length();
            int lead =
                    this.getRoot().toString().indexOf(text);
            if (textLen <= 1024) {
                Matcher m =
                        common.matcher(text);
                while (m.find()) {
                    if (textLen > m.end())
                        segments.add(this.subSeq(lead + m.end(),
                                textLen - m.end()));
                }
            }
        return segments;
    }

    /**
     * Requires the root source; offsets index the untrimmed source.
     */
    public CharSequence getText() {return getRoot().source.subSequence(offset, offset + size);}

    /**
     * Provide the sequence length
     * */
    @Override
    public int length() {
        return size;
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return toString().substring(start, end);
    }
    @Override
    public String toString() {
        return getText().toString();
    }
}
