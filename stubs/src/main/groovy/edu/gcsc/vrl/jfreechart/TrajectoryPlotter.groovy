// Stand-in for the chart library's plotter: prints each point as a line, no chart window.
package edu.gcsc.vrl.jfreechart

import eu.welbenia.vrl.math.Trajectory

class TrajectoryPlotter {

    void lineCharts(Trajectory[] trajectories) {
        trajectories.each { t ->
            t.points.each { p -> println "${t.label}\t${p[0]}\t${p[1]}" }
        }
    }
}
