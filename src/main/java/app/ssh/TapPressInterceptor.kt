/*
 * Turns raw pointer events into taps and routes a tap on annotated text to a callback.
 * tapPressInterceptor keeps two remembered values: the id of the pointer whose press is pending,
 * and a timer job. The pointer loop and that timer both read and clear these values.
 * spanClickModifier runs on top of it: it maps the tap position to a word in the current text
 * layout, checks that the tap falls inside that word's glyph bounds, and then hands over the first
 * string annotation found on that word.
 */
package app.ssh

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Detecta um toque (press e release do mesmo ponteiro em até 500 ms) e chama [onTap] com a posição:
 * `true` = consumir, `false` = passar adiante. Qualquer outro tipo de evento cancela o toque pendente.
 */
fun Modifier.tapPressInterceptor(onTap: (Offset) -> Boolean): Modifier =
    composed {
        // The expiry timer runs in this composition-bound scope, not in the pointer-input
        // coroutine, so it keeps running while the loop waits for the next event.
        val scope = rememberCoroutineScope()
        // A null value means no tap is pending, so a second press that arrives while one is
        // pending is ignored.
        var lastEvent by remember { mutableStateOf<PointerId?>(null) }
        var pressJob by remember { mutableStateOf<Job?>(null) }

        val handler =
            remember(scope, onTap) {
                PointerInputEventHandler {
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent()
                            when (event.type) {
                                PointerEventType.Press -> {
                                    // Only the first change of a press is tracked; other fingers
                                    // in a multi-touch press are never followed.
                                    val last = event.changes.first()
                                    if (lastEvent == null) {
                                        lastEvent = last.id
                                        pressJob =
                                            scope.launch {
                                                // If the press is held past 500 ms, the state is
                                                // cleared and the later release no longer matches.
                                                // For example, press at 0 ms, release at 600 ms:
                                                // onTap is not called.
                                                delay(500L)
                                                // Expira o toque pendente.
                                                lastEvent = null
                                                pressJob = null
                                            }
                                    }
                                }

                                PointerEventType.Release -> {
                                    val last = event.changes.firstOrNull()
                                    // A release from another pointer, or one with no pending
                                    // press, falls through without calling onTap or consuming.
                                    if (last != null && last.id == lastEvent) {
                                        pressJob?.cancel()
                                        pressJob = null
                                        // The event is consumed only when onTap returns true, so
                                        // otherwise it still reaches other handlers.
                                        if (onTap(last.position)) {
                                            last.consume()
                                        }
                                        lastEvent = null
                                    }
                                }

                                else -> {
                                    // Move, enter, exit, scroll and similar events drop the
                                    // pending tap, so dragging between press and release never
                                    // counts as a tap.
                                    pressJob?.cancel()
                                    pressJob = null
                                    lastEvent = null
                                }
                            }
                        }
                    }
                }
            }
        pointerInput(Unit, handler)
    }

// Como Rect.contains, mas inclui também as bordas direita e inferior.
private fun Rect.containsInclusive(offset: Offset): Boolean =
    offset.x in left..right && offset.y in top..bottom

/**
 * Chama [onSpanClick] com a primeira anotação da palavra tocada, se o toque cair dentro dos limites
 * dessa palavra no layout atual de [textLayoutResultState].
 */
fun Modifier.spanClickModifier(
    textLayoutResultState: State<TextLayoutResult?>,
    onSpanClick: (AnnotatedString.Range<*>) -> Boolean,
): Modifier =
    tapPressInterceptor { offset ->
        val layout = textLayoutResultState.value ?: return@tapPressInterceptor false
        // Testa o próprio ponto tocado (sem passar de 0).
        // For example, a tap at (20, 50) is tested at (20, 50).
        val x = offset.x.coerceAtLeast(0f)
        // Negative coordinates are clamped, so (-3, 12) is tested as (0, 12).
        val y = offset.y.coerceAtLeast(0f)
        val relaxedInterior = Offset(x, y)
        // getOffsetForPosition returns the nearest character even for a point past the text, which
        // is why the word's bounds are checked next.
        val wordRange = layout.getWordBoundary(layout.getOffsetForPosition(relaxedInterior))
        val glifoBounds = layout.getPathForRange(wordRange.start, wordRange.end).getBounds()
        // This is an inclusive test, so a tap exactly on the word's right or bottom edge still
        // counts.
        if (!glifoBounds.containsInclusive(relaxedInterior)) {
            return@tapPressInterceptor false
        }
        // Only annotations overlapping the word are considered and just the first is used; with
        // none, false is returned and the tap is not consumed.
        val target = layout.layoutInput.text.getStringAnnotations(wordRange.start, wordRange.end).firstOrNull()
        if (target != null) onSpanClick(target) else false
    }
