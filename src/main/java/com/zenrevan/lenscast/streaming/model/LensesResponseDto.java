/*
 * Immutable response that pairs a list of LensDto entries with the selected index, with equality,
 * hash and text form built from both fields.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class LensesResponseDto {
    public final List lenses;
    public final int selectedIndex;

    public LensesResponseDto(List<LensDto> lenses, int selectedIndex) {
        super();
        // Dereferences lenses so a null list fails at construction with NullPointerException; the
        // reference is stored without copying.
        lenses.getClass();
        this.lenses = lenses;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public String toString() {
        List lenses = this.lenses;
        int selectedIndex = this.selectedIndex;
        return "LensesResponseDto(lenses=" + lenses + ", selectedIndex=" + selectedIndex + ")";
    }

    @Override
    public int hashCode() {
        // Example: an empty list hashes to 1 under the List contract, so with selectedIndex 2 the
        // result is 1 * 31 + 2 = 33.
        return this.lenses.hashCode() * 31 + this.selectedIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LensesResponseDto)) {
            return false;
        } else {
            LensesResponseDto dto = (LensesResponseDto) other;
            if (!this.lenses.equals(dto.lenses)) {
                return false;
            } else {
                return this.selectedIndex == dto.selectedIndex;
            }
        }
    }
}
