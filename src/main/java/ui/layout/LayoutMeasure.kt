package ui.layout

import L0.Offset
import a2.NodeInfo
import kotlin.math.abs
import l1.CollectionInfo
import l1.CollectionItemInfo
import l1.SemanticsNode
import l1.SemanticsProperties
import l1.getOrNull

/**
 * 시맨틱 노드로부터 접근성 컬렉션/아이템 정보를 채우는 유틸.
 */

private fun hasUniformSpacing(items: List<SemanticsNode>): Boolean {
    // 1개 이하는 오프셋 개념 없음 — 동질로 간주해 degenerate 축도 단일 열/행으로 수용.
    if (items.size < 2) return true
    // One offset per adjacent pair, so n items give n-1 absolute deltas. Example: x at 0, 100 and
    // 200 with equal y sums to (200, 0), which counts as horizontal.
    val offsets = items.zipWithNext { a, b ->
        val dx = abs(a.i().e().x - b.i().e().x)
        val dy = abs(a.i().e().y - b.i().e().y)
        Offset(dx, dy)
    }
    // 인접 노드 간 가로 거리 합이 세로 거리 합보다 크면 가로로 늘어선 것으로 본다.
    val sum = offsets.reduce { acc, value -> acc + value }
    // Equal sums, for example every node at the same spot, return false and are treated as
    // vertical.
    return sum.y < sum.x
}

/**
 * True when either property is present. Either one marks the node as a collection container.
 */
fun SemanticsNode.isWrappedNode(): Boolean {
    val config = n()
    return config.getOrNull(SemanticsProperties.a()) != null ||
            n().getOrNull(SemanticsProperties.C()) != null
}

// 행 또는 열 수가 음수면 지연 컬렉션으로 본다.
private fun CollectionInfo.isLazyCollection(): Boolean = b() < 0 || a() < 0

/**
 * Explicit collection info always wins, and children are then never inspected.
 */
fun applyCollectionInfo(node: SemanticsNode, info: NodeInfo) {
    val config = node.n()
    config.getOrNull(SemanticsProperties.a())?.let {
        info.q0(it.toCollectionInfo())
        return
    }

    // 컬렉션 정보가 없으면 자식 노드들의 배치로 행/열 수를 추정한다.
    val container = ArrayList<SemanticsNode>()
    node.n().getOrNull(SemanticsProperties.C())?.let {
        node.t().forEach { sub ->
            if (sub.n().d(SemanticsProperties.D())) {
                container.add(sub)
            }
        }
    }

    // If no child qualifies, info is left untouched.
    if (container.isEmpty()) return

    val uniform = hasUniformSpacing(container)

    // Horizontal gives 1 row and N columns. Otherwise N rows and 1 column. Example: 4 side-by-side
    // children give rowCount 1 and columnCount 4.
    info.q0(
        NodeInfo.CollectionInfo.a(
            if (uniform) 1 else container.size,
            if (uniform) container.size else 1,
            false,
            0
        )
    )
}

/**
 * Explicit item info is applied first. r0 may be called again below with an estimated position.
 */
fun applyItemInfo(node: SemanticsNode, info: NodeInfo) {
    node.n()
        .getOrNull(SemanticsProperties.b())
        ?.let { info.r0(it.toItemInfo(node)) }

    val parent = node.r() ?: return
    if (parent.n().getOrNull(SemanticsProperties.C()) != null) {
        val parentCollRowInfo = parent.n().getOrNull(SemanticsProperties.a())
        // 부모가 지연 컬렉션이면 배치로 위치를 추정하지 않는다.
        if (parentCollRowInfo?.isLazyCollection() == true) return

        if (node.n().d(SemanticsProperties.D())) {
            val container = ArrayList<SemanticsNode>()
            // Counts qualifying siblings with a strictly smaller B0(). Ties are not counted, so
            // equal values share an index.
            var bounty = 0
            parent.t().forEach { sub ->
                if (sub.n().d(SemanticsProperties.D())) {
                    container.add(sub)
                    if (sub.q().B0() < node.q().B0()) {
                        bounty++
                    }
                }
            }

            if (!container.isEmpty()) {
                val uniform = hasUniformSpacing(container)

                // Horizontal puts the index in the column with row 0. Vertical puts it in the row
                // with column 0.
                val col = if (uniform) bounty else 0
                val row = if (uniform) 0 else bounty

                NodeInfo.CollectionItemInfo.a(
                    /* rowIndex = */ row,
                    /* rowSpan = */ 1,
                    /* columnIndex = */ col,
                    /* columnSpan = */ 1,
                    /* heading = */ false,
                    /* selected = */ node.n()
                        .p(SemanticsProperties.D()) { false }
                )?.let {
                    info.r0(it)
                }
            }
        }
    }
}

//내부
private fun CollectionInfo.toCollectionInfo() = NodeInfo.CollectionInfo.a(
    /* rowCount = */ b(),
    /* columnCount = */ a(),
    /* hierarchical = */ false,
    /* selectionMode = */ 0
)
/**
 * Maps c, d, a and b to row index, row span, column index and column span, in that order.
 */
private fun CollectionItemInfo.toItemInfo(itemNode: SemanticsNode) = NodeInfo.CollectionItemInfo.a(
    /* rowIndex = */ c(),
    /* rowSpan = */ d(),
    /* columnIndex = */ a(),
    /* columnSpan = */ b(),
    /* heading = */ false,
    /* selected = */ itemNode.n()
        .p(SemanticsProperties.D()) { false }
)
