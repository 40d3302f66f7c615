/*
 * Supplies a list of text segments to offer as completion candidates.
 */
package autocomplete;

import java.util.List;

public interface CandidateProvider {
    List<TextSegment> getCandidates();
}
