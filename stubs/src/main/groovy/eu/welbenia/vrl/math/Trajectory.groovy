// Stand-in for the host program's trajectory: a labelled series of (time, value) points.
package eu.welbenia.vrl.math

class Trajectory {
    String label
    List<double[]> points = []

    void add(double time, double value) {
        points << ([time, value] as double[])
    }
}
