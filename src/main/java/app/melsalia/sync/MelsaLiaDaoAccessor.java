/*
 * Forwards a request for all SSH ids to a MelsaLiaRepository2, which is either supplied by the
 * caller or obtained from the repository's companion.
 */
package app.melsalia.sync;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cache.MelsaLiaRepository2;

public final class MelsaLiaDaoAccessor {
    private final MelsaLiaRepository2 melsaLiaDaoRepository;

    public MelsaLiaDaoAccessor(MelsaLiaRepository2 melsaLiaRepository) {
        Intrinsics.checkNotNullParameter(melsaLiaRepository, "melsaLiaDaoRepository");
        this.melsaLiaDaoRepository = melsaLiaRepository;
    }

    public MelsaLiaDaoAccessor(MelsaLiaRepository2 melsaLiaRepository, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With the lowest bit of mask set, the repository from
        // MelsaLiaRepository2.Companion.getInstance$default replaces the argument.
        this((mask & 1) != 0 ? MelsaLiaRepository2.Companion.getInstance$default(MelsaLiaRepository2.Companion, null, 1, null) : melsaLiaRepository);
    }

    /**
     * Takes a Kotlin Continuation, making it a suspending call; the returned Object is either the
     * result or the coroutine suspension marker.
     */
    public final Object query(Continuation continuation) {
        return this.melsaLiaDaoRepository.getAllSshIds(continuation);
    }
}
