/*
 * Groups detection labels into person, animal and vehicle categories and filters by them.
 * filterLabels picks from the combined label list those whose category is enabled.
 * filterByConfidence then keeps each wanted label that has a matching detection at or above a
 * percentage threshold. Result order follows the input label list, not the detections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class ObjectCategories {
    public static final List personLabels = ArrayUtils.listOfElement("person");
    public static final List animalLabels = ArrayUtils.listOf(new String[]{"cat", "dog", "bird", "horse", "sheep", "cow"});
    public static final List vehicleLabels = ArrayUtils.listOf(new String[]{"bicycle", "car", "motorcycle", "bus", "truck"});
    public static final ArrayList allLabels = ByteListUtils.concat(vehicleLabels, ByteListUtils.concat(animalLabels, personLabels));

    public static final ArrayList filterLabels(boolean includePersons, boolean includeAnimals, boolean includeVehicles) {
        ArrayList result = new ArrayList();
        for (Object label : allLabels) {
            String str = (String) label;
            // A label in personLabels uses includePersons. Otherwise it counts as an animal if
            // listed there, and any remaining label falls back to includeVehicles.
            boolean isPerson = personLabels.contains(str);
            Boolean included = Boolean.valueOf(includePersons);
            if (!isPerson) {
                included = animalLabels.contains(str) ? Boolean.valueOf(includeAnimals) : Boolean.valueOf(includeVehicles);
            }
            if (included.booleanValue()) {
                result.add(label);
            }
        }
        return result;
    }

    public static final ArrayList filterByConfidence(ArrayList detections, int minConfidencePercent, ArrayList labels) {
        // Converts a percentage to the fraction scale of detection confidence, so 40 becomes 0.4.
        // Dividing by the float 100.0f avoids integer division.
        float f = minConfidencePercent / 100.0f;
        ArrayList result = new ArrayList();
        // Each wanted label is checked against the detections in turn. A label is added once per
        // occurrence in labels, however many detections match it.
        Iterator it = labels.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            Object match = null;
            if (!detections.isEmpty()) {
                Iterator detectionIterator = detections.iterator();
                while (true) {
                    if (!detectionIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    Object next = detectionIterator.next();
                    LabelScore labelScore = (LabelScore) next;
                    // Detection labels are lower-cased with Locale.ROOT, so case is ignored on the
                    // detection side only; the wanted label is compared exactly as given.
                    String lowerCase = labelScore.label.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    if (lowerCase.equals(str)) {
                        float confidence = labelScore.confidence;
                        // The comparison is inclusive, so a detection at exactly the threshold
                        // (for example 0.4 with 40 percent) counts. A lower-confidence detection
                        // with the same label is skipped, and the search continues with the next
                        // detection.
                        if (confidence >= f) {
                            match = next;
                            break;
                        }
                    }
                }
            }
            if (match != null) {
                result.add(str);
            }
        }
        return result;
    }
}
