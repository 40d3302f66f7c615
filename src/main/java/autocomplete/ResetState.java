/*
 * Candidate state entered after a non-empty candidate list; a flush returns to the plain candidate
 * state.
 */
package autocomplete;

class ResetState extends CandidateState {
    ResetState(InputContext context) {
        super(context);
    }

    @Override
    void onFlush() {
        context.setState(context.getCandidateState());
        context.notifyReset();
    }

}
