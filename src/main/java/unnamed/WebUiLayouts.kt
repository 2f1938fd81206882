/*
 * Cleans a web UI layout before it is kept. normalize clamps the timestamp, the active preset id,
 * the column and the sections, then rebuilds up to 12 named presets, each put through the same
 * column and section cleaning. normalizeSections and normalizeItems cap sizes, trim strings and
 * drop blanks and repeats. uniqueId gives every preset and section an id that is unique within its
 * set, falling back to a deterministic UUID. The result carries schemaVersion 1 whatever the input
 * held.
 */
package unnamed

import com.zenrevan.lenscast.streaming.model.WebUiColumnDto
import com.zenrevan.lenscast.streaming.model.WebUiLayoutDto
import com.zenrevan.lenscast.streaming.model.WebUiLayoutPresetDto
import com.zenrevan.lenscast.streaming.model.WebUiSectionPlacementDto
import java.util.UUID

fun normalize(layout: WebUiLayoutDto): WebUiLayoutDto {
    val updatedAtMs = layout.updatedAtMs.coerceAtLeast(0L)
    // The id is capped at 64 characters, and a blank id becomes "default".
    val activePresetId = layout.activePresetId.trim().take(64).ifEmpty { "default" }
    val column = normalizeColumn(layout.column)
    val sections = normalizeSections(layout.sections)
    // Shared by all presets of this layout, so when two presets carry the same id the first keeps
    // it and the second gets a generated one; the active preset id is never entered here.
    val usedLayoutIds = linkedSetOf<String>()
    // At most 12 presets are kept. Presets with a blank name are dropped.
    val presets = ArrayList<WebUiLayoutPresetDto>(layout.presets.size.coerceAtMost(12))
    var index = 0
    for (preset in layout.presets) {
        if (presets.size == 12) break
        val name = preset.name.trim().take(40)
        if (name.isNotEmpty()) {
            presets.add(
                WebUiLayoutPresetDto(
                    id = uniqueId(preset.id, usedLayoutIds, "preset:$index:$name"),
                    name = name,
                    column = normalizeColumn(preset.column),
                    sections = normalizeSections(preset.sections)
                )
            )
        }
        // The index advances for dropped presets too, so later fallback seeds do not shift when
        // one is removed.
        index++
    }
    return WebUiLayoutDto(
        schemaVersion = 1,
        updatedAtMs = updatedAtMs,
        activePresetId = activePresetId,
        column = column,
        sections = sections,
        presets = presets,
    )
}

fun normalizeColumn(column: WebUiColumnDto): WebUiColumnDto {
    // Width is clamped to 260..560.
    val width = column.widthPx.coerceIn(260, 560)
    // A known preset name is kept even when the width does not match it. Otherwise the preset is
    // inferred only from an exact width.
    val preset = when (column.widthPreset) {
        "compact", "default", "wide", "custom" -> column.widthPreset
        else -> when (width) {
            // Example: widthPreset "x" with widthPx 200 clamps to 260, matches none of these
            // widths, and becomes "custom".
            420 -> "wide"
            320 -> "default"
            280 -> "compact"
            else -> "custom"
        }
    }
    return WebUiColumnDto(width, preset, column.collapsed)
}

fun normalizeSections(sections: List<WebUiSectionPlacementDto>): ArrayList<WebUiSectionPlacementDto> {
    // These sets are new on each call, so section ids need only be unique within one list; the
    // top-level sections and each preset's sections are checked separately.
    val usedIds = linkedSetOf<String>()
    val usedBuiltins = linkedSetOf<String>()
    // At most 48 sections are kept. Skipped builtins do not count toward the cap.
    val result = ArrayList<WebUiSectionPlacementDto>(sections.size.coerceAtMost(48))
    sections.forEachIndexed { index, section ->
        if (result.size == 48) return result
        // Any kind other than "custom" is treated as builtin.
        val kind = when (section.kind) {
            "custom" -> "custom"
            else -> "builtin"
        }
        val sectionId = section.sectionId.trim().take(96)
        // Built-in sections need a non-empty id and may appear only once
        if (kind == "builtin" && (sectionId.isEmpty() || !usedBuiltins.add(sectionId))) {
            // Skips only this section; index still advances, so the fallback seeds of later
            // sections keep their positions.
            return@forEachIndexed
        }
        val id = uniqueId(section.id, usedIds, "section:$index:$kind:$sectionId")
        result.add(
            WebUiSectionPlacementDto(
                id = id,
                kind = kind,
                sectionId = if (kind == "builtin") sectionId else sectionId.ifEmpty { "custom-$id" },
                visible = section.visible,
                collapsed = section.collapsed,
                hiddenItems = if (kind == "builtin") normalizeItems(section.hiddenItems) else emptyList(),
                customTitle = section.customTitle?.trim()?.take(48)?.takeIf { title -> title.isNotEmpty() },
                items = if (kind == "custom") normalizeItems(section.items) else emptyList()
            )
        )
    }
    return result
}

fun normalizeItems(items: List<String>): ArrayList<String> {
    val seen = linkedSetOf<String>()
    // Keeps at most 24 items, trimmed and capped at 96 characters. Blanks and repeats are dropped,
    // and first-seen order is kept.
    val result = ArrayList<String>(items.size.coerceAtMost(24))
    items.forEach { item ->
        if (result.size == 24) return result
        val normalized = item.trim().take(96)
        // Example: [" a ", "a", "", "b"] gives ["a", "b"].
        if (normalized.isNotEmpty() && seen.add(normalized)) result.add(normalized)
    }
    return result
}

/** Returns the cleaned [raw] id if unused, otherwise a name-based UUID derived from [fallbackSeed]. */
fun uniqueId(raw: String, used: LinkedHashSet<String>, fallbackSeed: String): String {
    val cleaned = raw.trim().take(96)
    // A blank id, or one already taken, falls back to a generated id.
    if (cleaned.isNotEmpty() && used.add(cleaned)) return cleaned
    var suffix = 0
    while (true) {
        // nameUUIDFromBytes is deterministic, so the same seed and suffix always give the same id.
        // The suffix grows until an unused id is found.
        val candidate = UUID.nameUUIDFromBytes(
            "lenscast:web-ui-layout:$fallbackSeed:$suffix".toByteArray()
        ).toString()
        if (used.add(candidate)) return candidate
        suffix++
    }
}
