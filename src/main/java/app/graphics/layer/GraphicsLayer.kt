/*
 * Wraps a platform RenderNode as a LayerProperties layer. The transform, alpha and elevation
 * setters store each value and push it to the node, record replays a DrawScope block into the
 * node's display list, and draw places that node onto a hardware display list canvas. Sizes and
 * pivot offsets travel as packed Longs, with width or x in the upper 32 bits and height or y in
 * the lower. record uses the sizes last given to setPosition and setOutline, while clipEnabled
 * together with the outline decides whether the node clips to its bounds or its outline. The first
 * instance also runs a one-time pass over the node's methods, guarded by a shared atomic flag.
 */
package app.graphics.layer

import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import java.util.concurrent.atomic.AtomicBoolean
import app.geometry.Offset
import app.graphics.BlendMode
import app.graphics.CanvasHolder
import app.graphics.Color
import app.graphics.ColorFilter
import app.graphics.GraphicsCanvas
import app.graphics.Shader
import app.graphics.nativeCanvas
import app.graphics.toArgb
import app.graphics.drawscope.CanvasDrawScope
import app.graphics.drawscope.DrawScope
import text.unit.Density
import text.unit.IntSize
import text.unit.LayoutDirection
import text.unit.toSize

/**
 * canvasHolder and canvasDrawScope are reused on every record call, which swaps their canvas and
 * draw context in and back out.
 */
internal class GraphicsLayer(
    ownerView: View,
    private val ownerId: Long,
    private val canvasHolder: CanvasHolder = CanvasHolder(),
    private val canvasDrawScope: CanvasDrawScope = CanvasDrawScope()
) : LayerProperties {

    /**
     * One node per layer, created under the name "Compose" and tied to ownerView; most property
     * setters below write straight through to it.
     */
    private val renderNode =
        RenderNode.create("Compose", ownerView)
    /**
     * Packed IntSize values with width high and height low; both start at zero, so recording
     * before setPosition or setOutline gets a 0 by 0 canvas.
     */
    private var layerSize = IntSize.Zero.packedValue
    private var outlineSize = IntSize.Zero.packedValue
    /**
     * These mirror the clip flags last sent to the node, so updateClipping calls the node only
     * when a flag changes; false matches the setClipToBounds(false) done in init.
     */
    private var clipToBoundsApplied = false
    private var clipToOutlineApplied = false
    private var hasOutline = false

    private var layerPaint: Paint? = null
    private var cachedMatrix: Matrix? = null

    // 記録が済むと false になる
    override var drawEnabled: Boolean = true

    init {

        // getAndSet is atomic, so only the first constructor to reach this line runs the block,
        // even under concurrent construction. Each call writes back the value just read, leaving
        // the node unchanged except that bounds clipping is off, bounds are zeroed, the display
        // list is reset and no hardware layer is set.
        if (initPending.getAndSet(false)) {
            // 最初の一度だけ、RenderNodeの各メソッドを呼び出しておく
            renderNode.setScaleX(renderNode.scaleX)
            renderNode.setScaleY(renderNode.scaleY)
            renderNode.setTranslationX(renderNode.translationX)
            renderNode.setTranslationY(renderNode.translationY)
            renderNode.setElevation(renderNode.elevation)
            renderNode.setRotation(renderNode.rotation)
            renderNode.setRotationX(renderNode.rotationX)
            renderNode.setRotationY(renderNode.rotationY)
            renderNode.setCameraDistance(renderNode.cameraDistance)
            renderNode.setPivotX(renderNode.pivotX)
            renderNode.setPivotY(renderNode.pivotY)
            renderNode.setClipToOutline(renderNode.clipToOutline)
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.alpha)
            renderNode.isValid
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            applyShadowColors(renderNode)
            resetDisplayList()
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }

        when (loadFailed) {
            true -> throw NoClassDefFoundError()
            else -> {
                // Runs for every instance, so each node starts without bounds clipping and with
                // the Auto strategy's settings, matching the initial field values.
                renderNode.setClipToBounds(false)
                applyCompositingStrategy(CompositingStrategy.Auto)
            }
        }
    }


    override val isValid: Boolean
        get() = renderNode.isValid

    override var shader: Shader?
        get() = null
        set(value) {}

    /**
     * Setting this re-evaluates clipping together with the hasOutline state kept by setOutline.
     */
    override var clipEnabled: Boolean = false
        set(value) {
            field = value
            updateClipping()
        }

    override val colorFilter: ColorFilter? = null
    override val blendMode: BlendMode = BlendMode.SrcOver

    /**
     * outlineSize later widens the recording area in record. A null outline clears hasOutline,
     * which moves any enabled clipping from the outline back to the bounds.
     */
    override fun setOutline(outline: Outline?, size: Long) {
        outlineSize = size
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipping()
    }

    /**
     * The canvas must wrap a DisplayListCanvas, otherwise the cast throws ClassCastException; the
     * recorded node is added to that canvas's display list.
     */
    override fun draw(canvas: GraphicsCanvas) {
        (canvas.nativeCanvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    /**
     * blockの描画内容をRenderNodeに記録します。
     */
    override fun record(
        density: Density,
        layoutDirection: LayoutDirection,
        layer: DrawingLayer,
        block: DrawScope.() -> Unit,
    ) {
        // The recording area is the larger of the layer and outline sizes on each axis; for
        // example, a 100x50 layer with a 120x40 outline gives a 120x50 canvas.
        val width = maxOf(
            (layerSize shr 32).toInt(),
            (outlineSize shr 32).toInt(),
        )
        val height = maxOf(
            (layerSize and 0xFFFFFFFF).toInt(),
            (outlineSize and 0xFFFFFFFF).toInt(),
        )
        // start is paired with end in the outer finally, so the node's recording is closed even if
        // block throws.
        val canvas = renderNode.start(width, height)
        try {
            // The holder's canvas is pointed at the recording canvas for the block and set back to
            // the previous one once the block returns.
            val previousCanvas = canvasHolder.canvas.internalCanvas
            canvasHolder.canvas.internalCanvas = canvas
            val graphicsCanvas = canvasHolder.canvas
            val drawScope: DrawScope = canvasDrawScope
            // DrawScope sees only the layer size, not the outline-widened area, so the example
            // above draws in 100x50.
            val drawSize = IntSize(layerSize).toSize()
            // 描画コンテキストの状態を退避してから差し替える
            val previousDensity = drawScope.drawContext.density
            val previousLayoutDirection = drawScope.drawContext.layoutDirection
            val previousDrawCanvas = drawScope.drawContext.canvas
            val previousSize = drawScope.drawContext.size
            val previousLayer = drawScope.drawContext.graphicsLayer
            val drawContext = drawScope.drawContext
            drawContext.density = density
            drawContext.layoutDirection = layoutDirection
            drawContext.canvas = graphicsCanvas
            drawContext.size = drawSize
            drawContext.graphicsLayer = layer
            // save with the matching restore in finally keeps the canvas save count balanced even
            // if block throws.
            graphicsCanvas.save()
            try {
                drawScope.block()

            } finally {
                graphicsCanvas.restore()
                // Each context field is put back, so later users of the same draw scope see their
                // earlier density, direction, canvas, size and layer again.
                val restoredContext = drawScope.drawContext
                restoredContext.density = previousDensity
                restoredContext.layoutDirection = previousLayoutDirection
                restoredContext.canvas = previousDrawCanvas
                restoredContext.size = previousSize
                restoredContext.graphicsLayer = previousLayer
            }
            canvasHolder.canvas.internalCanvas = previousCanvas
        } finally {
            renderNode.end(canvas)
        }

        // Reached only when recording finished without an exception.
        drawEnabled = false
    }

    override fun discardDisplayList() {
        resetDisplayList()
    }

    /**
     * Bounds run from (x, y) to (x + width, y + height); for example, (10, 20) with a 100x50 size
     * gives 10, 20, 110, 70.
     */
    override fun setPosition(x: Int, y: Int, size: Long) {
        renderNode.setLeftTopRightBottom(
            x,
            y,
            x + (size shr 32).toInt(),
            y + (size and 0xFFFFFFFF).toInt()
        )
        // The pivot is recomputed only when the size changes and no explicit pivot is set, so
        // 100x50 centres it at 50f, 25f; explicit pivots are kept.
        if (layerSize != size) {
            if (pivotIsCenter) {
                renderNode.setPivotX((size shr 32).toInt() / 2f)
                renderNode.setPivotY((size and 0xFFFFFFFF).toInt() / 2f)
            }
            layerSize = size
        }
    }

    override var scaleX: Float = 1f
        set(value) {
            field = value
            renderNode.setScaleX(value)
        }
    override var scaleY: Float = 1f
        set(value) {
            field = value
            renderNode.setScaleY(value)
        }
    override var translationX: Float = 0f
        set(value) {
            field = value
            renderNode.setTranslationX(value)
        }
    override var translationY: Float = 0f
        set(value) {
            field = value
            renderNode.setTranslationY(value)
        }
    override var elevation: Float = 0f
        set(value) {
            field = value
            renderNode.setElevation(value)
        }

    override var rotationX: Float = 0f
        set(value) {
            field = value
            renderNode.setRotationX(value)
        }
    override var rotationY: Float = 0f
        set(value) {
            field = value
            renderNode.setRotationY(value)
        }
    override var rotationZ: Float = 0f
        set(value) {
            field = value
            renderNode.setRotation(value)
        }
    /**
     * The property keeps the value as given, but the node receives it negated, so 8f becomes -8f.
     */
    override var cameraDistance: Float = 8f
        set(value) {
            field = value
            renderNode.setCameraDistance(-value)
        }
    private var pivotIsCenter: Boolean = true
    /**
     * Holds the pivot as two float bit patterns, x in the high half and y in the low half.
     */
    override var pivotOffset: Long = Offset.Unspecified.packedValue
        set(value) {
            field = value
            // The top bit of each half is masked before comparing with Offset.Unspecified; on a
            // match the pivot follows the layer centre, and setPosition keeps moving it as the
            // size changes.
            if ((0x7fffffffL shl 32 or 0x7fffffffL) and field == Offset.Unspecified.packedValue) {
                pivotIsCenter = true
                renderNode.setPivotX((layerSize shr 32).toInt() / 2f)
                renderNode.setPivotY((0xFFFFFFFF and layerSize).toInt() / 2f)
            } else {
                pivotIsCenter = false
                // Otherwise the halves are read back as floats, so an offset packed from 10f and
                // 20f pivots at 10f, 20f, and later size changes leave it there.
                renderNode.setPivotX(Float.fromBits((field shr 32).toInt()))
                renderNode.setPivotY(Float.fromBits((field and 0xFFFFFFFF).toInt()))
            }
        }
    override var alpha: Float = 1f
        set(value) {
            field = value
            renderNode.setAlpha(value)
        }
    /**
     * Routed through updateCompositingStrategy, which may apply Offscreen in place of the chosen
     * value.
     */
    override var compositingStrategy: CompositingStrategy = CompositingStrategy.Auto
        set(value) {
            field = value
            updateCompositingStrategy()
        }

    override var ambientShadowColor: Color = Color.Black
        set(value) {
            // Below API 28 the assignment is ignored entirely, so the getter keeps returning the
            // earlier value, Black by default.
            if (Build.VERSION.SDK_INT >= 28) {
                field = value
                ShadowHelper.setAmbientShadowColor(
                    renderNode,
                    value.toArgb()
                )
            }
        }
    /**
     * Follows the same API 28 rule as ambientShadowColor.
     */
    override var spotShadowColor: Color = Color.Black
        set(value) {
            if (Build.VERSION.SDK_INT >= 28) {
                field = value
                ShadowHelper.setSpotShadowColor(
                    renderNode,
                    value.toArgb()
                )
            }
        }

    override val matrix: Matrix
        get() {
            // One Matrix is allocated on the first read and refilled from the node on every read,
            // so a result kept by a caller changes on the next read.
            val matrix = cachedMatrix ?: Matrix().also { cachedMatrix = it }
            renderNode.getMatrix(matrix)
            return matrix
        }

    override fun isDefault(): Boolean = LayerDefaults.isDefault(this)

    /**
     * Chooses the helper by API level: DisplayListHelper from 24 and DisplayListHelperLP below. It
     * is also called once in init and from discardDisplayList.
     */
    fun resetDisplayList() {
        if (Build.VERSION.SDK_INT >= 24) {
            DisplayListHelper.resetDisplayList(renderNode)
        } else {
            DisplayListHelperLP.resetDisplayList(renderNode)
        }
    }

    /**
     * Offscreen wins whenever requiresOffscreenLayer is true; otherwise the chosen strategy is
     * applied as it stands.
     */
    private fun updateCompositingStrategy() {
        if (requiresOffscreenLayer()) {
            applyCompositingStrategy(CompositingStrategy.Offscreen)
        } else {
            applyCompositingStrategy(compositingStrategy)
        }
    }

    /**
     * Writes each shadow color back unchanged, only on API 28 and above; it is used only in the
     * one-time init block.
     */
    private fun applyShadowColors(renderNode: RenderNode) {
        if (Build.VERSION.SDK_INT >= 28) {
            ShadowHelper.setAmbientShadowColor(
                renderNode,
                ShadowHelper.getAmbientShadowColor(renderNode)
            )
            ShadowHelper.setSpotShadowColor(
                renderNode,
                ShadowHelper.getSpotShadowColor(renderNode)
            )
        }
    }

    /**
     * Clipping goes to the outline when one is set and to the bounds otherwise, never both. For
     * example, clipEnabled true with no outline clips to the bounds, and a later setOutline with
     * an outline switches to the outline.
     */
    private fun updateClipping() {
        val clipBoundsNeeded = clipEnabled && !hasOutline
        val clipOutlineNeeded = clipEnabled && hasOutline

        if (clipBoundsNeeded != clipToBoundsApplied) {
            clipToBoundsApplied = clipBoundsNeeded
            renderNode.setClipToBounds(clipBoundsNeeded)
        }

        if (clipOutlineNeeded != clipToOutlineApplied) {
            clipToOutlineApplied = clipOutlineNeeded
            renderNode.setClipToOutline(clipOutlineNeeded)
        }
    }

    /**
     * Offscreen uses a hardware layer. ModulateAlpha uses no layer and reports no overlapping
     * rendering, so alpha is applied to each draw. Any other strategy, Auto included, uses no
     * layer with overlapping rendering.
     */
    private fun applyCompositingStrategy(strategy: CompositingStrategy) {
        if (strategy == CompositingStrategy.Offscreen) {
            renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
            renderNode.setLayerPaint(layerPaint)
            renderNode.setHasOverlappingRendering(true)
        } else if (strategy == CompositingStrategy.ModulateAlpha) {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(layerPaint)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(layerPaint)
            renderNode.setHasOverlappingRendering(true)
        }
    }

    private fun requiresOffscreenLayer(): Boolean {
        return compositingStrategy == CompositingStrategy.Offscreen ||
                (blendMode != BlendMode.SrcOver) ||
                (colorFilter != null)
    }

    companion object {
        private var loadFailed = false

        // 最初のインスタンスでだけ RenderNode の準備処理を行うためのフラグ
        private val initPending = AtomicBoolean(true)
    }
}
