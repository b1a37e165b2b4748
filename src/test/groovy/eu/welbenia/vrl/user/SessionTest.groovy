/*
 * Runs the whole session main class with stdout captured and checks the plotted result: each
 * 'label, tab, time, tab, value' line belongs to one curve, and the last lipid value must be above
 * the last corneocyte value.
 */
package eu.welbenia.vrl.user

import org.junit.jupiter.api.Test

import static org.junit.jupiter.api.Assertions.*

class SessionTest {

    @Test
    void sessionPlotsLipidAboveCorneocyte() {
        new File('C:\\Users\\user\\Dropbox\\tmp\\vrl-studio-ug4-release\\skin-2d.ugx').createNewFile()
        def out = new ByteArrayOutputStream()
        def old = System.out
        System.setOut(new PrintStream(out, true))
        try {
            VSessionMainClass.main()
        } finally {
            System.setOut(old)
        }
        def lines = out.toString().readLines()
        // Each curve must have exactly 101 points; the value used is the last token of its last
        // line.
        def last = { String label ->
            def points = lines.findAll { it.startsWith(label + '\t') }
            assertEquals(101, points.size(), "points of $label")
            points[-1].tokenize()[-1] as double
        }
        assertTrue(last('lipid') > last('corneocyte'))
    }
}
