/*
 * Immutable value object built from a u25 builder. Eighteen builder fields are copied as they are,
 * and the last two collections are converted through gs3.a and vz1.j. equals compares field by
 * field, and hashCode folds the fields into a 31-based running hash. The static block builds one
 * config from a fresh builder and calls z85.A and bz.z with fixed arguments.
 */
package unnamed;

public class CameraConfig {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;
    public final int fifthValue;
    public final int sixthValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final sz1 firstItems;
    public final sz1 secondItems;
    public final sz1 thirdItems;
    public final int seventhValue;
    public final int eighthValue;
    public final sz1 fourthItems;
    public final t25 option;
    public final sz1 fifthItems;
    public final boolean thirdFlag;
    public final int ninthValue;
    public final gs3 entries;
    public final vz1 elements;

    static {
        u25 builder = new u25();
        // The config built here is not stored anywhere, and the results of the calls below are
        // discarded.
        new CameraConfig(builder);
        z85.A(1);
        z85.A(2);
        z85.A(3);
        z85.A(4);
        bz.z(5, 6, 7, 8, 9);
        bz.z(10, 11, 12, 13, 14);
        bz.z(15, 16, 17, 18, 19);
        bz.z(20, 21, 22, 23, 24);
        bz.z(25, 26, 27, 28, 29);
        bz.z(30, 31, 32, 33, 34);
    }

    public CameraConfig(u25 builder) {
        this.firstValue = builder.a;
        this.secondValue = builder.b;
        this.thirdValue = builder.c;
        this.fourthValue = builder.d;
        this.fifthValue = builder.e;
        this.sixthValue = builder.f;
        this.firstFlag = builder.g;
        this.secondFlag = builder.h;
        this.firstItems = builder.i;
        this.secondItems = builder.j;
        this.thirdItems = builder.k;
        this.seventhValue = builder.l;
        this.eighthValue = builder.m;
        this.fourthItems = builder.n;
        this.option = builder.o;
        this.fifthItems = builder.p;
        this.thirdFlag = builder.q;
        this.ninthValue = builder.r;
        // entries and elements are the only fields not taken as they are, so equals and hashCode
        // see the converted forms, not the builder's originals.
        this.entries = gs3.a(builder.s);
        this.elements = vz1.j(builder.t);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CameraConfig cameraConfig = (CameraConfig) obj;
        // Scalars and flags are compared with ==, sz1 collections and option with equals, and
        // entries through ok5.j with the other config's value first; the first mismatch ends the
        // chain.
        return this.firstValue == cameraConfig.firstValue && this.secondValue == cameraConfig.secondValue && this.thirdValue == cameraConfig.thirdValue && this.fourthValue == cameraConfig.fourthValue && this.secondFlag == cameraConfig.secondFlag && this.fifthValue == cameraConfig.fifthValue && this.sixthValue == cameraConfig.sixthValue && this.firstFlag == cameraConfig.firstFlag && this.firstItems.equals(cameraConfig.firstItems) && this.secondItems.equals(cameraConfig.secondItems) && this.thirdItems.equals(cameraConfig.thirdItems) && this.seventhValue == cameraConfig.seventhValue && this.eighthValue == cameraConfig.eighthValue && this.fourthItems.equals(cameraConfig.fourthItems) && this.option.equals(cameraConfig.option) && this.fifthItems.equals(cameraConfig.fifthItems) && this.thirdFlag == cameraConfig.thirdFlag && this.ninthValue == cameraConfig.ninthValue && ok5.j(cameraConfig.entries, this.entries) && this.elements.equals(cameraConfig.elements);
    }

    @Override
    public int hashCode() {
        // Each step is running times 31 plus the next field, starting from 1, with booleans adding
        // 1 or 0. The multipliers 961 and 28629151 are 31 squared and 31 to the fifth, so one
        // multiplication stands for several 31-steps. For example, firstValue 1 starts the chain
        // at (1 + 31) = 32, and int overflow simply wraps.
        int scalars = ((((((((this.firstValue + 31) * 31 + this.secondValue) * 31 + this.thirdValue) * 31 + this.fourthValue) * 28629151
                + (this.secondFlag ? 1 : 0)) * 31 + this.fifthValue) * 31 + this.sixthValue) * 31 + (this.firstFlag ? 1 : 0)) * 31;
        int withFirstItems = (this.firstItems.hashCode() + scalars) * 31;
        int withSecondItems = (this.secondItems.hashCode() + withFirstItems) * 961;
        int withThirdItems = (((this.thirdItems.hashCode() + withSecondItems) * 961 + this.seventhValue) * 31 + this.eighthValue) * 31;
        int withFourthItems = (this.fourthItems.hashCode() + withThirdItems) * 31;
        // option adds a constant to the hash; only its presence is checked
        this.option.getClass();
        // ninthValue is the last scalar folded in, after thirdFlag; the result is multiplied by 31
        // to the fifth before entries is added.
        int withFifthItems = (((this.fifthItems.hashCode() + (withFourthItems + 29791) * 31) * 961 + (this.thirdFlag ? 1 : 0)) * 31 + this.ninthValue) * 28629151;
        int withEntries = (this.entries.hashCode() + withFifthItems) * 31;
        // elements is added last without a further multiplication, so it affects only the lowest
        // term.
        return this.elements.hashCode() + withEntries;
    }
}
