package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Overscroll-эффект в стиле iOS: смещение контента пропускается через
 * кривую сопротивления и возвращается к нулю пружиной.
 */
class IOSOverscrollEffect(
    private val scope: CoroutineScope,
    private val orientation: Orientation,
    private val onOverscrollOffset: (Float) -> Unit,
) : OverscrollEffect {

    // Смещение анимируется, чтобы отпускание пальца возвращало 0 со отзывом пружины.
    private val offsetAnimatable = Animatable(0f)

    // Размер контента вдоль оси прокрутки — шкала кривой сопротивления.
    private var overscrollScale = 1f

    // Кривая сопротивления растяжению.
    private val tensionCurve = CubicBezierEasing(0.5f, 0.5f, 1f, 0.25f)

    // Пружина возврата к нулю.
    private val resetSpring = spring<Float>(stiffness = 200f)

    init {
        // Любое изменение offsetAnimatable транслируем в смещение
        // с учётом кривой сопротивления.
        scope.launch {
            snapshotFlow { offsetAnimatable.value }.collect {
                // Callers receive the same tension-mapped value that is used for placement.
                onOverscrollOffset(applyTension(it))
            }
        }
    }

    private fun Offset.toFloat(): Float = if (orientation == Orientation.Vertical) y else x

    private fun Velocity.toFloat(): Float = if (orientation == Orientation.Vertical) y else x

    // Добавляет дельту к текущему смещению; результат не может перейти через 0.
    private fun clampTowardZero(delta: Float): Float {
        val current = offsetAnimatable.value
        // Example: current 20, delta -30 gives -10, which is clamped to 0. Later deltas then reach
        // the content again through the zero-offset branch.
        val value = delta + current
        return when {
            current > 0f -> value.coerceAtLeast(0f)
            current < 0f -> value.coerceAtMost(0f)
            else -> value
        }
    }

    // Смещение по кривой сопротивления, масштабированное размером контента.
    private fun applyTension(S: Float): Float {
        if (overscrollScale <= 0f) return 0f
        // Example: with scale 1000 and S 300, the curve input is 0.2 and the output is
        // transform(0.2) * 1000. The guard above avoids dividing by zero.
        val curveProgress = abs(S) / (1.5f * overscrollScale)
        return sign(S) * tensionCurve.transform(curveProgress) * overscrollScale
    }

    private fun onDecayValue(
        signedDistance: Float,
        value: Float,
    ) {
        // Fires once the decaying offset reaches or crosses zero; the snap to 0 interrupts the
        // running decay, which then ends up in the catch below.
        if (sign(value) != signedDistance) {
            scope.launch {
                offsetAnimatable.snapTo(0f)
            }
        }
    }

    /**
     * This is always false, even while the spring or decay is running.
     */
    override val isInProgress: Boolean
        get() = false

    override val node: DelegatableNode
        get() = overscrollNode

    /** Нода-обёртка, применяющая смещение к измеренному контенту. */
    private val overscrollNode =
        object : Modifier.Node(), LayoutModifierNode {
            override fun MeasureScope.measure(
                measurable: Measurable,
                constraints: Constraints,
            ): MeasureResult {
                val placeable = measurable.measure(constraints)
                // Размер контента задаёт шкалу кривой сопротивления.
                overscrollScale =
                    if (orientation == Orientation.Vertical) {
                        placeable.height.toFloat()
                    } else {
                        placeable.width.toFloat()
                    }
                // У контента нет размера — сбрасываем оставшееся смещение.
                if (overscrollScale <= 0f && offsetAnimatable.value != 0f) {
                    // Measurement cannot suspend, so the snap is launched on the scope.
                    scope.launch {
                        offsetAnimatable.snapTo(0f)
                    }
                }
                return layout(placeable.width, placeable.height) {
                    // Reading the animated value during placement makes every offset change
                    // re-place the content without a new measure.
                    val offset = applyTension(offsetAnimatable.value)
                    if (orientation == Orientation.Vertical) {
                        placeable.placeRelativeWithLayer(0, offset.roundToInt())
                    } else {
                        placeable.placeRelativeWithLayer(offset.roundToInt(), 0)
                    }
                }
            }
        }

    override fun applyToScroll(
        delta: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset,
    ): Offset =
        // Если мы находимся в перетянутом состоянии — контент следует пальцу;
        // иначе — обычный скролл.
        when {
            // Fling-driven (SideEffect) scrolling never stretches; it always goes to the content.
            offsetAnimatable.value == 0f || source == NestedScrollSource.SideEffect -> {
                val consumed = performScroll(delta)
                val leftForDrag = (delta - consumed).toFloat()
                // Остаток перетаскивания пальцем уходит в смещение.
                if (abs(leftForDrag) > 0.01f && source == NestedScrollSource.UserInput) {
                    val newOffset = clampTowardZero(leftForDrag)
                    scope.launch {
                        offsetAnimatable.snapTo(newOffset)
                    }
                }
                consumed
            }
            else -> {
                // While stretched, the whole delta is taken, so the content does not scroll until
                // the offset returns to 0.
                val newOffset = clampTowardZero(delta.toFloat())
                scope.launch {
                    offsetAnimatable.snapTo(newOffset)
                }
                delta
            }
        }

    override suspend fun applyToFling(
        velocity: Velocity,
        performFling: suspend (Velocity) -> Velocity,
    ) {
        val velocityFloat = velocity.toFloat()
        val offsetComponent = offsetAnimatable.value

        // Если у нас нет сдвига (обычный скролл) — гоним скролл.
        if (offsetComponent == 0f || velocityFloat == 0f) {
            val remaining = performFling(velocity)
            // This also covers a stretched offset released with zero velocity, which springs back
            // from that offset.
            offsetAnimatable.animateTo(0f, resetSpring, velocityFloat - remaining.toFloat())
        } else {
            // Направление текущего смещения.
            val signedDistance = sign(offsetComponent)
            // Predicts where an unassisted decay from the current offset would stop; the same sign
            // means the fling settles on this side of zero.
            val decayTarget = exponentialDecay<Float>().calculateTargetValue(offsetComponent, velocityFloat)
            if (sign(decayTarget) == signedDistance) {
                // Таргет инерции не выходит за 0 — пружина возврата подхватывает
                // скорость флинга.
                offsetAnimatable.animateTo(0f, resetSpring, initialVelocity = velocityFloat)
            } else {
                // Таргет улетает за 0 — затухание, при переходе через 0 смещение сбрасывается.
                try {
                    offsetAnimatable.animateDecay(velocityFloat, exponentialDecay()) {
                        onDecayValue(signedDistance, value)
                    }
                } catch (exception: Exception) {
                    // Затухание прервано (например, сбросом в 0) — возвращаемся к нулю пружиной.
                    offsetAnimatable.animateTo(0f, resetSpring)
                }
            }
        }
    }
}
