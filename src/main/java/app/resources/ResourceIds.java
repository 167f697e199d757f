/*
 * Holds fixed data only: a long run of int constants whose small values read as zero-based
 * positions, and int arrays of numeric ids, with no methods beyond one static initializer. No code
 * here links a constant to an array, so a caller pairs a position with an array itself, and a
 * constant only means something against the array whose layout it matches. Each array lists its
 * ids in ascending order, with any values near sixteen million before those near two billion.
 * Inserting or removing an entry shifts the position of every later entry. Eight of the constants
 * are blank finals, given their values in the static block when the class is initialized.
 */
package app.resources;

/**
 * Attribute index constants and styleable attribute id arrays.
 */
public final class ResourceIds {
    /**
     * Declared without an initializer and assigned 3 in the static block, so this is a blank final
     * rather than a compile-time constant. Other classes read it at run time instead of inlining
     * 3, and it cannot appear as a case label in a switch. The same holds for attrIdB through
     * attrIdH. The compiler requires each of them to be assigned exactly once in a static
     * initializer, which the block at the end does.
     */
    public static final int attrIdA;
    /**
     * The largest suffix-0 value is attrIdT0 = 41. It ends a run that starts at attrIdLowerF0 = 0
     * and rises by one per letter through attrIdLowerZ0 = 20, then this attrIdA0 = 21, up to
     * attrIdQ0 = 37. Read as a zero-based index, 41 needs an array of at least 42 entries, and
     * styleableE0 has exactly 42.
     */
    public static final int attrIdA0 = 21;
    /**
     * A run begins here: attrIdA2 = 3 up to attrIdN2 = 16 rises by one per letter, then the next
     * letters hold attrIdO2 = 19 and attrIdP2 = 20. No suffix-2 constant in the class holds 17 or
     * 18.
     */
    public static final int attrIdA2 = 3;
    public static final int attrIdA3 = 1;
    /**
     * attrIdA4 = 20 continues the run that goes from attrIdLowerG4 = 0 through attrIdLowerZ4 = 19,
     * so those 21 constants cover positions 0 to 20 with no gap.
     */
    public static final int attrIdA4 = 20;
    /**
     * attrIdLowerX5 = 0, attrIdLowerY5 = 1 and attrIdLowerZ5 = 2 lead into this value, and the run
     * climbs by one per letter to attrIdH5 = 10. The letters after that hold attrIdI5 = 12 and
     * attrIdJ5 = 14, not 11 and 13.
     */
    public static final int attrIdA5 = 3;
    /**
     * The suffix-6 group reaches attrIdX6 = 64. As a zero-based index that needs an array of at
     * least 65 entries, and styleableM5 has exactly 65. In letter order the values run up to
     * attrIdP6 = 54 and then jump to attrIdQ6 = 57, so no suffix-6 constant holds 55 or 56.
     */
    public static final int attrIdA6 = 39;
    public static final int attrIdB;
    public static final int attrIdB0 = 22;
    /**
     * attrIdB1 = 0 starts a run that rises by one per letter to attrIdN1 = 12. attrIdO1 and
     * attrIdP1 follow at 15 and 16, so no constant in that run holds 13 or 14.
     */
    public static final int attrIdB1 = 0;
    public static final int attrIdB2 = 4;
    public static final int attrIdB5 = 4;
    public static final int attrIdB6 = 40;
    public static final int attrIdC;
    public static final int attrIdC0 = 23;
    public static final int attrIdC1 = 1;
    public static final int attrIdC2 = 5;
    /**
     * Suffix-3 values restart at 0 more than once: attrIdC3 = 0 and attrIdD3 = 1, then attrIdF3 =
     * 0 and attrIdG3 = 1, then attrIdI3 = 0. Two constants with the same value, such as attrIdC3
     * and attrIdF3, name the same position and so select the same entry of any one array.
     */
    public static final int attrIdC3 = 0;
    public static final int attrIdC5 = 5;
    public static final int attrIdC6 = 41;
    public static final int attrIdD;
    public static final int attrIdD0 = 24;
    public static final int attrIdD1 = 2;
    public static final int attrIdD2 = 6;
    public static final int attrIdD3 = 1;
    public static final int attrIdD5 = 6;
    public static final int attrIdD6 = 42;
    public static final int attrIdE;
    public static final int attrIdE0 = 25;
    public static final int attrIdE1 = 3;
    public static final int attrIdE2 = 7;
    public static final int attrIdE5 = 7;
    public static final int attrIdE6 = 43;
    public static final int attrIdF;
    public static final int attrIdF0 = 26;
    public static final int attrIdF1 = 4;
    public static final int attrIdF2 = 8;
    public static final int attrIdF3 = 0;
    public static final int attrIdF5 = 8;
    public static final int attrIdF6 = 44;
    public static final int attrIdG;
    public static final int attrIdG0 = 27;
    public static final int attrIdG1 = 5;
    public static final int attrIdG2 = 9;
    public static final int attrIdG3 = 1;
    public static final int attrIdG5 = 9;
    public static final int attrIdG6 = 45;
    public static final int attrIdH;
    public static final int attrIdH0 = 28;
    public static final int attrIdH1 = 6;
    public static final int attrIdH2 = 10;
    /**
     * attrIdH4, attrIdM4, attrIdO4 and attrIdR4 all hold 0. The run that follows attrIdR4 rises by
     * one per letter from attrIdS4 = 1 to attrIdZ4 = 8.
     */
    public static final int attrIdH4 = 0;
    public static final int attrIdH5 = 10;
    public static final int attrIdH6 = 46;
    public static final int attrIdI0 = 29;
    public static final int attrIdI1 = 7;
    public static final int attrIdI2 = 11;
    public static final int attrIdI3 = 0;
    public static final int attrIdI5 = 12;
    public static final int attrIdI6 = 47;
    public static final int attrIdJ0 = 30;
    public static final int attrIdJ1 = 8;
    public static final int attrIdJ2 = 12;
    public static final int attrIdJ3 = 1;
    public static final int attrIdJ5 = 14;
    public static final int attrIdJ6 = 48;
    /**
     * The unsuffixed constants attrIdK = 0 through attrIdZ = 15 rise by one per letter, giving 16
     * consecutive positions. A second run, attrIdLowerX = 0, attrIdLowerY = 1 and attrIdLowerZ =
     * 2, is carried on by attrIdA = 3 up to attrIdH = 10 in the static block.
     */
    public static final int attrIdK = 0;
    public static final int attrIdK0 = 31;
    public static final int attrIdK1 = 9;
    public static final int attrIdK2 = 13;
    public static final int attrIdK3 = 2;
    public static final int attrIdK6 = 49;
    public static final int attrIdL = 1;
    public static final int attrIdL0 = 32;
    public static final int attrIdL1 = 10;
    public static final int attrIdL2 = 14;
    public static final int attrIdL5 = 0;
    public static final int attrIdL6 = 50;
    public static final int attrIdM = 2;
    public static final int attrIdM0 = 33;
    public static final int attrIdM1 = 11;
    public static final int attrIdM2 = 15;
    public static final int attrIdM3 = 0;
    public static final int attrIdM4 = 0;
    public static final int attrIdM6 = 51;
    public static final int attrIdN = 3;
    public static final int attrIdN0 = 34;
    public static final int attrIdN1 = 12;
    public static final int attrIdN2 = 16;
    public static final int attrIdN3 = 1;
    public static final int attrIdN5 = 0;
    public static final int attrIdN6 = 52;
    public static final int attrIdO = 4;
    public static final int attrIdO0 = 35;
    public static final int attrIdO1 = 15;
    public static final int attrIdO2 = 19;
    public static final int attrIdO3 = 2;
    public static final int attrIdO4 = 0;
    public static final int attrIdO5 = 1;
    public static final int attrIdO6 = 53;
    public static final int attrIdP = 5;
    public static final int attrIdP0 = 36;
    public static final int attrIdP1 = 16;
    public static final int attrIdP2 = 20;
    public static final int attrIdP5 = 2;
    public static final int attrIdP6 = 54;
    public static final int attrIdQ = 6;
    public static final int attrIdQ0 = 37;
    public static final int attrIdQ5 = 3;
    public static final int attrIdQ6 = 57;
    public static final int attrIdR = 7;
    /**
     * attrIdQ0 = 37 is followed by attrIdR0 = 39, so no suffix-0 constant holds 38. The run still
     * ends at attrIdT0 = 41, two letters on.
     */
    public static final int attrIdR0 = 39;
    public static final int attrIdR1 = 0;
    /**
     * attrIdR1 through attrIdR4 all hold 0, and each opens a short run of its own. Position 0 is
     * valid against any array with at least one entry. Against styleableD, which has none, it
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int attrIdR2 = 0;
    public static final int attrIdR3 = 0;
    public static final int attrIdR4 = 0;
    public static final int attrIdR5 = 4;
    public static final int attrIdR6 = 58;
    public static final int attrIdS = 8;
    public static final int attrIdS0 = 40;
    public static final int attrIdS2 = 1;
    public static final int attrIdS3 = 1;
    public static final int attrIdS4 = 1;
    public static final int attrIdS5 = 5;
    public static final int attrIdS6 = 59;
    public static final int attrIdT = 9;
    public static final int attrIdT0 = 41;
    public static final int attrIdT1 = 0;
    public static final int attrIdT2 = 2;
    public static final int attrIdT3 = 2;
    public static final int attrIdT4 = 2;
    public static final int attrIdT5 = 6;
    public static final int attrIdT6 = 60;
    public static final int attrIdU = 10;
    public static final int attrIdU1 = 1;
    public static final int attrIdU4 = 3;
    public static final int attrIdU5 = 7;
    public static final int attrIdU6 = 61;
    public static final int attrIdV = 11;
    /**
     * attrIdV0 = 0 through attrIdZ0 = 4 form a short run of five suffix-0 positions, apart from
     * the long run that ends at attrIdT0 = 41.
     */
    public static final int attrIdV0 = 0;
    public static final int attrIdV2 = 1;
    public static final int attrIdV4 = 4;
    public static final int attrIdV5 = 8;
    public static final int attrIdV6 = 62;
    public static final int attrIdW = 12;
    public static final int attrIdW0 = 1;
    public static final int attrIdW2 = 2;
    public static final int attrIdW4 = 5;
    public static final int attrIdW5 = 9;
    public static final int attrIdW6 = 63;
    public static final int attrIdX = 13;
    public static final int attrIdX0 = 2;
    public static final int attrIdX2 = 3;
    public static final int attrIdX4 = 6;
    public static final int attrIdX5 = 10;
    public static final int attrIdX6 = 64;
    public static final int attrIdY = 14;
    public static final int attrIdY0 = 3;
    public static final int attrIdY1 = 0;
    public static final int attrIdY2 = 4;
    public static final int attrIdY4 = 7;
    public static final int attrIdY5 = 11;
    public static final int attrIdZ = 15;
    public static final int attrIdZ0 = 4;
    public static final int attrIdZ1 = 1;
    public static final int attrIdZ2 = 6;
    public static final int attrIdZ4 = 8;
    public static final int attrIdZ5 = 12;
    /**
     * attrIdZ6 = 0 is the only suffix-6 constant below 13. All the others form one run from
     * attrIdLowerA6 = 13 up to attrIdX6 = 64, with no values at 55 or 56.
     */
    public static final int attrIdZ6 = 0;
    public static final int attrIdLowerA0 = 16;
    public static final int attrIdLowerA1 = 5;
    public static final int attrIdLowerA2 = 2;
    public static final int attrIdLowerA3 = 7;
    public static final int attrIdLowerA5 = 9;
    public static final int attrIdLowerA6 = 13;
    /**
     * attrIdLowerA7 = 1 and attrIdLowerB7 = 2 are the only suffix-7 constants, so no suffix-7
     * constant holds position 0.
     */
    public static final int attrIdLowerA7 = 1;
    public static final int attrIdLowerB1 = 6;
    public static final int attrIdLowerB3 = 8;
    public static final int attrIdLowerB6 = 14;
    public static final int attrIdLowerB7 = 2;
    public static final int attrIdLowerC3 = 9;
    public static final int attrIdLowerC6 = 15;
    public static final int attrIdLowerD0 = 3;
    public static final int attrIdLowerD6 = 16;
    public static final int attrIdLowerE1 = 0;
    public static final int attrIdLowerE3 = 0;
    public static final int attrIdLowerE6 = 17;
    public static final int attrIdLowerF0 = 0;
    public static final int attrIdLowerF1 = 1;
    public static final int attrIdLowerF2 = 0;
    public static final int attrIdLowerF3 = 1;
    public static final int attrIdLowerF5 = 0;
    public static final int attrIdLowerF6 = 18;
    public static final int attrIdLowerG0 = 1;
    public static final int attrIdLowerG2 = 1;
    public static final int attrIdLowerG3 = 2;
    public static final int attrIdLowerG4 = 0;
    public static final int attrIdLowerG5 = 1;
    public static final int attrIdLowerG6 = 19;
    public static final int attrIdLowerH0 = 2;
    public static final int attrIdLowerH1 = 0;
    public static final int attrIdLowerH2 = 2;
    public static final int attrIdLowerH3 = 3;
    public static final int attrIdLowerH4 = 1;
    public static final int attrIdLowerH5 = 2;
    public static final int attrIdLowerH6 = 20;
    public static final int attrIdLowerI0 = 3;
    public static final int attrIdLowerI1 = 1;
    public static final int attrIdLowerI3 = 4;
    public static final int attrIdLowerI4 = 2;
    public static final int attrIdLowerI5 = 3;
    public static final int attrIdLowerI6 = 21;
    public static final int attrIdLowerJ0 = 4;
    public static final int attrIdLowerJ1 = 2;
    public static final int attrIdLowerJ3 = 5;
    public static final int attrIdLowerJ4 = 3;
    public static final int attrIdLowerJ5 = 4;
    public static final int attrIdLowerJ6 = 22;
    public static final int attrIdLowerK0 = 5;
    public static final int attrIdLowerK3 = 6;
    public static final int attrIdLowerK4 = 4;
    public static final int attrIdLowerK5 = 5;
    public static final int attrIdLowerK6 = 23;
    public static final int attrIdLowerL0 = 6;
    public static final int attrIdLowerL3 = 7;
    public static final int attrIdLowerL4 = 5;
    public static final int attrIdLowerL5 = 6;
    public static final int attrIdLowerL6 = 24;
    public static final int attrIdLowerM0 = 7;
    public static final int attrIdLowerM3 = 8;
    public static final int attrIdLowerM4 = 6;
    public static final int attrIdLowerM5 = 7;
    public static final int attrIdLowerM6 = 25;
    /**
     * attrIdLowerN = 0 and attrIdLowerO = 1 form a two-value run of their own, beside the attrIdK
     * and attrIdLowerX runs that also start at 0.
     */
    public static final int attrIdLowerN = 0;
    public static final int attrIdLowerN0 = 8;
    public static final int attrIdLowerN3 = 9;
    public static final int attrIdLowerN4 = 7;
    public static final int attrIdLowerN6 = 26;
    public static final int attrIdLowerO = 1;
    public static final int attrIdLowerO0 = 9;
    public static final int attrIdLowerO4 = 8;
    public static final int attrIdLowerO6 = 27;
    public static final int attrIdLowerP0 = 10;
    public static final int attrIdLowerP3 = 0;
    public static final int attrIdLowerP4 = 9;
    public static final int attrIdLowerP6 = 28;
    public static final int attrIdLowerQ0 = 11;
    public static final int attrIdLowerQ3 = 1;
    public static final int attrIdLowerQ4 = 10;
    public static final int attrIdLowerQ6 = 29;
    public static final int attrIdLowerR0 = 12;
    public static final int attrIdLowerR3 = 2;
    public static final int attrIdLowerR4 = 11;
    public static final int attrIdLowerR6 = 30;
    public static final int attrIdLowerS0 = 13;
    public static final int attrIdLowerS3 = 3;
    public static final int attrIdLowerS4 = 12;
    public static final int attrIdLowerS6 = 31;
    public static final int attrIdLowerT0 = 14;
    public static final int attrIdLowerT3 = 4;
    public static final int attrIdLowerT4 = 13;
    public static final int attrIdLowerT6 = 32;
    public static final int attrIdLowerU0 = 15;
    public static final int attrIdLowerU3 = 5;
    public static final int attrIdLowerU4 = 14;
    public static final int attrIdLowerU6 = 33;
    public static final int attrIdLowerV0 = 16;
    public static final int attrIdLowerV2 = 0;
    public static final int attrIdLowerV3 = 6;
    public static final int attrIdLowerV4 = 15;
    public static final int attrIdLowerV6 = 34;
    public static final int attrIdLowerW0 = 17;
    /**
     * attrIdLowerP3 = 0 through attrIdLowerV3 = 6 rise by one per letter. The letters after that
     * hold attrIdLowerW3 = 10 and attrIdLowerX3 = 11, so that run has no 7, 8 or 9.
     */
    public static final int attrIdLowerW3 = 10;
    public static final int attrIdLowerW4 = 16;
    public static final int attrIdLowerW6 = 35;
    public static final int attrIdLowerX = 0;
    public static final int attrIdLowerX0 = 18;
    public static final int attrIdLowerX2 = 0;
    public static final int attrIdLowerX3 = 11;
    public static final int attrIdLowerX4 = 17;
    public static final int attrIdLowerX5 = 0;
    public static final int attrIdLowerX6 = 36;
    public static final int attrIdLowerY = 1;
    public static final int attrIdLowerY0 = 19;
    public static final int attrIdLowerY1 = 0;
    public static final int attrIdLowerY2 = 1;
    public static final int attrIdLowerY4 = 18;
    public static final int attrIdLowerY5 = 1;
    public static final int attrIdLowerY6 = 37;
    public static final int attrIdLowerZ = 2;
    public static final int attrIdLowerZ0 = 20;
    public static final int attrIdLowerZ1 = 1;
    public static final int attrIdLowerZ2 = 2;
    public static final int attrIdLowerZ3 = 0;
    public static final int attrIdLowerZ4 = 19;
    public static final int attrIdLowerZ5 = 2;
    public static final int attrIdLowerZ6 = 38;

    /**
     * Holds 29 entries, all near two billion, so valid indexes run from 0 to 28. Several ids here
     * also appear in other arrays at other positions. For example, 2130969037 is at index 13 here
     * but at index 3 in styleableE. An index computed for one array cannot be reused for another
     * just because the id is shared.
     */
    public static final int[] styleableA = new int[]{
            2130968688, 2130968695, 2130968696, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968897, 2130968919, 2130968920, 2130968945, 2130969037, 2130969044, 2130969052, 2130969053, 2130969056, 2130969070, 2130969088, 2130969200, 2130969281, 2130969363, 2130969371, 2130969372, 2130969498, 2130969502, 2130969595, 2130969607
    };
    /**
     * Has a single entry, so only index 0 is valid. The same value is also the first entry of
     * styleableT1 and styleableP2.
     */
    public static final int[] styleableB = new int[]{16842931};
    /**
     * Has a single entry, which is also the first entry of styleableC0.
     */
    public static final int[] styleableC = new int[]{16843071};
    /**
     * Has length 0. A loop over it does nothing, and reading any index, 0 included, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleableD = new int[0];
    /**
     * Holds six entries, indexes 0 to 5. Five of them also appear in styleableA, but at different
     * positions there.
     */
    public static final int[] styleableE = new int[]{
            2130968688, 2130968695, 2130968809, 2130969037, 2130969502, 2130969607
    };
    public static final int[] styleableF = new int[]{2130968967, 2130969076};
    /**
     * Holds eight entries: one value near sixteen million at index 0, then seven values near two
     * billion in ascending order at indexes 1 to 7.
     */
    public static final int[] styleableG = new int[]{16842994, 2130968745, 2130968746, 2130969189, 2130969190, 2130969276, 2130969447, 2130969459};
    /**
     * Has the same six values, in the same order, as styleableP5. The two fields are separate
     * array objects, so writing to an element of one leaves the other unchanged.
     */
    public static final int[] styleableH = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleableI = new int[]{16842960, 16843161};
    /**
     * 16843161 sits at index 0 here, at index 1 in styleableI, and is the only entry of
     * styleableQ5. The same id has a different position in each array.
     */
    public static final int[] styleableJ = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Holds eight entries: three values near sixteen million at indexes 0 to 2, then five near two
     * billion at indexes 3 to 7.
     */
    public static final int[] styleableK = new int[]{
            16842964, 16843919, 16844096, 2130968945, 2130968968, 2130969179, 2130969180, 2130969492
    };
    public static final int[] styleableL = new int[]{2130969486, 2130969487, 2130969489, 2130969490};
    public static final int[] styleableM = new int[]{2130969177, 2130969178};
    public static final int[] styleableP = new int[]{16843033, 2130969476, 2130969593, 2130969594};
    public static final int[] styleableQ = new int[]{16843074, 2130969588, 2130969589, 2130969590};
    public static final int[] styleableR = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] styleableS = new int[]{
            16842804, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968928, 2130968929, 2130968930, 2130968931, 2130968933, 2130968934, 2130968935, 2130968936, 2130968994, 2130969016, 2130969025, 2130969112, 2130969182, 2130969544, 2130969572
    };
    /**
     * Holds well over a hundred entries. Two values near sixteen million come first at indexes 0
     * and 1, then an ascending series of values near two billion with several gaps between runs.
     */
    public static final int[] styleableT = new int[]{
            16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968614, 2130968661, 2130968662, 2130968663, 2130968664, 2130968680, 2130968720, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968748, 2130968749, 2130968763, 2130968772, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968830, 2130968831, 2130968840, 2130968865, 2130968916, 2130968917, 2130968918, 2130968921, 2130968923, 2130968939, 2130968940, 2130968942, 2130968943, 2130968944, 2130969052, 2130969068, 2130969185, 2130969186, 2130969187, 2130969188, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969332, 2130969333, 2130969334, 2130969362, 2130969364, 2130969394, 2130969396, 2130969397, 2130969398, 2130969425, 2130969428, 2130969429, 2130969430, 2130969469, 2130969470, 2130969510, 2130969555, 2130969557, 2130969558, 2130969559, 2130969561, 2130969562, 2130969563, 2130969564, 2130969567, 2130969568, 2130969610, 2130969611, 2130969612, 2130969613, 2130969646, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664
    };
    public static final int[] styleableU = new int[]{
            2130968689, 2130968699, 2130968701, 2130969054, 2130969233, 2130969314, 2130969645
    };
    public static final int[] styleableV = new int[]{
            16843065, 2130969042, 2130969071, 2130969245, 2130969439, 2130969442, 2130969621, 2130969624, 2130969626
    };
    /**
     * Holds 11 entries. Its last three, 2130969325, 2130969327 and 2130969328, sit at indexes 8 to
     * 10 here, at 12 to 14 in styleableUpperJ and at 0 to 2 in styleableE2.
     */
    public static final int[] styleableW = new int[]{
            2130968697, 2130968945, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130969045, 2130969325, 2130969327, 2130969328
    };
    public static final int[] styleableUpperI = new int[]{2130969083};
    /**
     * Holds 18 entries: two values near sixteen million at indexes 0 and 1, then 16 near two
     * billion at indexes 2 to 17.
     */
    public static final int[] styleableUpperJ = new int[]{
            16843039, 16843840, 2130968697, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968716, 2130968717, 2130968718, 2130969030, 2130969325, 2130969327, 2130969328, 2130969331, 2130969433, 2130969436
    };
    public static final int[] styleableB0 = new int[]{2130968665};
    public static final int[] styleableC0 = new int[]{16843071, 16843072, 2130968753, 2130968754, 2130968755, 2130968757, 2130968758, 2130968759, 2130968856, 2130968857, 2130968859, 2130968860, 2130968862};
    /**
     * Holds 42 entries, so valid indexes run from 0 to 41, the same span the long suffix-0 run of
     * constants covers.
     */
    public static final int[] styleableE0 = new int[]{
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968766, 2130968767, 2130968770, 2130968771, 2130968773, 2130968774, 2130968775, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968788, 2130968789, 2130968790, 2130968792, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968957, 2130969043, 2130969057, 2130969061, 2130969409, 2130969433, 2130969436, 2130969444, 2130969569, 2130969573
    };
    public static final int[] styleableU0 = new int[]{
            2130968765, 2130968784, 2130968785, 2130968786, 2130969431, 2130969460, 2130969461
    };
    public static final int[] styleableC1 = new int[]{2130969072, 2130969074, 2130969075};
    public static final int[] styleableD1 = new int[]{2130968798, 2130968801};
    public static final int[] styleableG1 = new int[]{2130968799, 2130969225, 2130969432};
    public static final int[] styleableK1 = new int[]{
            2130968813, 2130968814, 2130968863, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130969236, 2130969415, 2130969417, 2130969493, 2130969595, 2130969597, 2130969598, 2130969609
    };
    public static final int[] styleableL1 = new int[]{2130969121, 2130969122};
    public static final int[] styleableM1 = new int[]{16843173, 16843551, 16844359, 2130968666, 2130969108};
    public static final int[] styleableN1 = new int[]{16843015, 2130968743, 2130968750, 2130968751};
    /**
     * Shares most of its ids with styleableR1, but that array has three extra ids ahead of some of
     * these. For example, 2130968927 is at index 34 here and at index 37 in styleableR1.
     */
    public static final int[] styleableO1 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968670, 2130968705, 2130968706, 2130968707, 2130968762, 2130968845, 2130968846, 2130968927, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969270, 2130969271, 2130969340, 2130969347, 2130969630, 2130969632, 2130969647
    };
    public static final int[] styleableP1 = new int[]{
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968705, 2130968706, 2130968707, 2130968762, 2130968842, 2130968845, 2130968846, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969115, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969176
    };
    public static final int[] styleableQ1 = new int[]{2130968848, 2130969352};
    /**
     * Holds 112 entries, 29 of them near sixteen million at indexes 0 to 28 and the rest near two
     * billion.
     */
    public static final int[] styleableR1 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968670, 2130968705, 2130968706, 2130968707, 2130968762, 2130968845, 2130968846, 2130968913, 2130968927, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969270, 2130969271, 2130969340, 2130969347, 2130969630, 2130969632
    };
    public static final int[] styleableS1 = new int[]{2130969107, 2130969491};
    public static final int[] styleableT1 = new int[]{16842931, 2130969118, 2130969119, 2130969120, 2130969165, 2130969174, 2130969175};
    public static final int[] styleableU1 = new int[]{
            2130968679, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968898, 2130968899
    };
    public static final int[] styleableV1 = new int[]{2130968677, 2130968678, 2130968702, 2130968816, 2130968932, 2130969029, 2130969468, 2130969576};
    public static final int[] styleableW1 = new int[]{2130968812, 2130968945, 2130968977, 2130969043, 2130969444, 2130969457};
    public static final int[] styleableX1 = new int[]{2130968708, 2130968709};
    public static final int[] styleableA1 = new int[]{
            16842766, 2130968697, 2130968698, 2130968719, 2130968945, 2130968957, 2130968984, 2130968985, 2130969043, 2130969055, 2130969235, 2130969369, 2130969409, 2130969433, 2130969436, 2130969444, 2130969640
    };
    /**
     * Has one entry, equal to the first of the two entries in styleableX1.
     */
    public static final int[] styleableQ1Upper = new int[]{2130968708};
    public static final int[] styleableS1Upper = new int[]{2130969097, 2130969183};
    public static final int[] styleableV1Upper = new int[]{2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023};
    public static final int[] styleableW1Upper = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969015, 2130969024, 2130969025, 2130969026, 2130969637};
    public static final int[] styleableX1Upper = new int[]{16843017, 16843264, 2130969027};
    public static final int[] styleableB2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleableC2 = new int[]{16843173, 16844052};
    public static final int[] styleableD2 = new int[]{2130968668, 2130968736, 2130968864, 2130968888, 2130969323, 2130969410, 2130969411, 2130969413, 2130969649};
    /**
     * Its four ids, in this order, also sit at indexes 12 to 15 of styleableUpperJ. Index 0 here
     * corresponds to index 12 there.
     */
    public static final int[] styleableE2 = new int[]{2130969325, 2130969327, 2130969328, 2130969331};
    public static final int[] styleableI2 = new int[]{
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968890, 2130969028, 2130969270, 2130969272, 2130969630, 2130969632
    };
    public static final int[] styleableJ2 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968890, 2130969028, 2130969270, 2130969272, 2130969630, 2130969632, 2130969651, 2130969652, 2130969653, 2130969654
    };
    public static final int[] styleableK2 = new int[]{
            2130968890, 2130968927, 2130969028, 2130969105, 2130969272, 2130969340, 2130969342, 2130969343, 2130969344, 2130969345, 2130969462, 2130969630
    };
    public static final int[] styleableL2 = new int[]{
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968890, 2130969028, 2130969270, 2130969272, 2130969630, 2130969632, 2130969650, 2130969651, 2130969652, 2130969653
    };
    public static final int[] styleableM2 = new int[]{
            2130969028, 2130969272, 2130969273, 2130969274, 2130969316, 2130969318, 2130969319, 2130969634, 2130969635, 2130969636
    };
    public static final int[] styleableN2 = new int[]{
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968705, 2130968706, 2130968707, 2130968762, 2130968845, 2130968846, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969234, 2130969238, 2130969244, 2130969248
    };
    public static final int[] styleableO2 = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968920, 2130968922, 2130969239, 2130969443
    };
    public static final int[] styleableP2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] styleableQ2 = new int[]{2130969069, 2130969073};
    public static final int[] styleableR2 = new int[]{16843436, 16843437};
    public static final int[] styleableS2 = new int[]{2130968690, 2130968691, 2130968692, 2130968693};
    public static final int[] styleableT2 = new int[]{2130969202, 2130969203, 2130969204, 2130969205, 2130969206};
    public static final int[] styleableU2 = new int[]{16843296};
    public static final int[] styleableW2 = new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968697, 2130968698, 2130968873, 2130968945, 2130969056, 2130969058, 2130969059, 2130969060, 2130969062, 2130969063, 2130969409, 2130969433, 2130969436, 2130969494, 2130969495
    };
    public static final int[] styleableQ2Upper = new int[]{2130968764, 2130969431, 2130969461};
    public static final int[] styleableU2Upper = new int[]{16843277, 2130968902, 2130968903, 2130968904, 2130968905, 2130969286, 2130969395, 2130969665, 2130969666, 2130969667};
    public static final int[] styleableD3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969081, 2130969090, 2130969091, 2130969098, 2130969099, 2130969103};
    public static final int[] styleableO3 = new int[]{
            16843237, 2130968756, 2130968766, 2130968768, 2130968769, 2130968770, 2130969409, 2130969433, 2130969436, 2130969488, 2130969494, 2130969495
    };
    /**
     * Has the same two values, in the same order, as styleableB3, but it is a separate array
     * object. styleableT5 holds only the second of these values, 2130969641.
     */
    public static final int[] styleableY3 = new int[]{2130968750, 2130969641};
    public static final int[] styleableB3 = new int[]{2130968750, 2130969641};
    public static final int[] styleableE3 = new int[]{2130969433, 2130969436};
    public static final int[] styleableH3 = new int[]{16843958, 16844159, 2130969182};
    public static final int[] styleableL3 = new int[]{16842804, 16844159, 2130969182};
    public static final int[] styleableP3 = new int[]{2130968800, 2130969106};
    public static final int[] styleableQ3 = new int[]{2130969280, 2130969499, 2130969596};
    public static final int[] styleableU3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] styleableV3 = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968667, 2130968849, 2130969062, 2130969063, 2130969315, 2130969440, 2130969615
    };
    public static final int[] styleableW3 = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969368, 2130969496
    };
    /**
     * Holds six consecutive ids, 2130969249 through 2130969254, at indexes 0 to 5.
     */
    public static final int[] styleableX3 = new int[]{2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254};
    public static final int[] styleableY3Upper = new int[]{2130968670, 2130968927, 2130969269, 2130969271, 2130969340, 2130969630};
    public static final int[] styleableZ3 = new int[]{2130969317, 2130969320};
    public static final int[] styleableA4 = new int[]{2130968674, 2130968889, 2130969115, 2130969255, 2130969270, 2130969445};
    public static final int[] styleableB4 = new int[]{2130968906, 2130969116};
    public static final int[] styleableC4 = new int[]{2130969541, 2130969542, 2130969543};
    public static final int[] styleableD4 = new int[]{
            2130968697, 2130968945, 2130969080, 2130969085, 2130969086, 2130969089, 2130969101, 2130969102, 2130969103, 2130969111, 2130969241
    };
    public static final int[] styleableE4 = new int[]{2130969036, 2130969242};
    public static final int[] styleableF4 = new int[]{
            16842964, 16842973, 16843039, 2130968945, 2130969036, 2130969080, 2130969082, 2130969084, 2130969085, 2130969086, 2130969087, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969100, 2130969103, 2130969241, 2130969433, 2130969436
    };
    public static final int[] styleableB4Upper = new int[]{2130968797, 2130969539};
    public static final int[] styleableC4Upper = new int[]{
            2130968924, 2130968925, 2130968926, 2130969181, 2130969230, 2130969237, 2130969275, 2130969284, 2130969321, 2130969616, 2130969617, 2130969618
    };
    public static final int[] styleableD4Upper = new int[]{16843126, 16843465, 2130969322};
    public static final int[] styleableE4Upper = new int[]{2130969485};
    public static final int[] styleableF4Upper = new int[]{16842972, 16843551, 2130969154, 2130969270, 2130969647};
    /**
     * Has one entry, which also sits at index 1 of styleableG1.
     */
    public static final int[] styleableG4 = new int[]{2130969225};
    public static final int[] styleableI4 = new int[]{2130969246, 2130969644};
    public static final int[] styleableJ4 = new int[]{2130969324, 2130969330};
    public static final int[] styleableK4 = new int[]{
            16842948, 16842987, 16842993, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130969117, 2130969408, 2130969467, 2130969477
    };
    public static final int[] styleableL4 = new int[]{2130969077};
    public static final int[] styleableN4 = new int[]{2130968715};
    public static final int[] styleableP4Upper = new int[]{
            16842970, 16843039, 16843296, 16843364, 2130968802, 2130968841, 2130968908, 2130969032, 2130969065, 2130969114, 2130969391, 2130969392, 2130969423, 2130969424, 2130969497, 2130969506, 2130969648
    };
    public static final int[] styleableQ4 = new int[]{
            2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878
    };
    public static final int[] styleableB5 = new int[]{
            2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130969433, 2130969436, 2130969494, 2130969495
    };
    public static final int[] styleableC5 = new int[]{
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969034, 2130969035, 2130969109, 2130969110, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969585, 2130969586, 2130969587, 2130969591, 2130969621, 2130969622, 2130969623, 2130969625
    };
    public static final int[] styleableD5 = new int[]{2130969464, 2130969465, 2130969466};
    public static final int[] styleableE5 = new int[]{
            16843039, 2130968611, 2130968671, 2130968694, 2130968697, 2130968698, 2130968945, 2130969231
    };
    public static final int[] styleableN5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969363};
    public static final int[] styleableO5 = new int[]{16842960, 2130968847};
    /**
     * Has the same contents as styleableH, held in a separate array object.
     */
    public static final int[] styleableP5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleableQ5 = new int[]{16843161};
    public static final int[] styleableR5 = new int[]{2130968909};
    public static final int[] styleableS5 = new int[]{
            16843044, 16843045, 16843074, 2130969446, 2130969475, 2130969508, 2130969509, 2130969511, 2130969582, 2130969583, 2130969584, 2130969620, 2130969627, 2130969628
    };
    public static final int[] styleableT5 = new int[]{2130969641};
    public static final int[] styleableU5 = new int[]{16842754, 16842994, 16843087};
    /**
     * Holds 26 entries. The first 23 are the consecutive ids 2130969512 to 2130969534, then
     * 2130969536 to 2130969538. So from index 23 on, an entry's value is its index plus
     * 2130969513, not plus 2130969512.
     */
    public static final int[] styleableV5 = new int[]{
            2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969536, 2130969537, 2130969538
    };
    public static final int[] styleableW5 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969016, 2130969025, 2130969544, 2130969572
    };
    public static final int[] styleableK5 = new int[]{2130969570};
    /**
     * Holds 65 entries, indexes 0 to 64. That is the exact span the suffix-6 constants cover, from
     * attrIdZ6 = 0 up to attrIdX6 = 64.
     */
    public static final int[] styleableM5 = new int[]{
            16842766, 16842906, 16843039, 16843071, 16843088, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968969, 2130969038, 2130969039, 2130969040, 2130969041, 2130969048, 2130969049, 2130969050, 2130969051, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969349, 2130969350, 2130969351, 2130969365, 2130969366, 2130969367, 2130969433, 2130969436, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969503, 2130969504, 2130969505
    };
    public static final int[] styleableY6 = new int[]{16842804, 2130968955, 2130968956};
    /**
     * Holds 30 entries. Its run 2130968850 to 2130968855 also appears in styleableA, at indexes 5
     * to 10 here and 3 to 8 there.
     */
    public static final int[] styleableC7 = new int[]{
            16842927, 16843072, 2130968744, 2130968810, 2130968811, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130969200, 2130969201, 2130969232, 2130969241, 2130969278, 2130969279, 2130969363, 2130969498, 2130969500, 2130969501, 2130969595, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606
    };
    /**
     * Holds seven entries: six values near sixteen million at indexes 0 to 5, and one near two
     * billion at index 6.
     */
    public static final int[] styleableD7 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968697};
    /**
     * Holds 11 entries, all near sixteen million, with no value near two billion.
     */
    public static final int[] styleableE7 = new int[]{
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840
    };
    public static final int[] styleableF7 = new int[]{
            16842960, 2130968686, 2130968843, 2130968844, 2130968941, 2130969116, 2130969267, 2130969340, 2130969478, 2130969629, 2130969631
    };
    public static final int[] styleableG7 = new int[]{2130968847, 2130969401, 2130969402, 2130969403, 2130969404};
    public static final int[] styleableH7 = new int[]{16842752, 16842970, 2130969326, 2130969329, 2130969574};
    public static final int[] styleableI7 = new int[]{16842964, 2130968697, 2130968698};
    public static final int[] styleableJ7 = new int[]{16842948};
    /**
     * Holds three entries, all near sixteen million, at indexes 0 to 2.
     */
    public static final int[] styleableK7 = new int[]{16842960, 16842994, 16842995};

    static {
        // Runs once, when the class is initialized and before any other code can read these eight
        // fields. Values 3 to 10 continue the run attrIdLowerX = 0, attrIdLowerY = 1, attrIdLowerZ
        // = 2 with no gap.
        attrIdA = 3;
        attrIdB = 4;
        attrIdC = 5;
        attrIdD = 6;
        attrIdE = 7;
        attrIdF = 8;
        attrIdG = 9;
        // attrIdA through attrIdH hold 3 to 10, the same values as attrIdN through attrIdU. Each
        // pair with equal values, such as attrIdA and attrIdN, names the same position.
        attrIdH = 10;
    }
}
