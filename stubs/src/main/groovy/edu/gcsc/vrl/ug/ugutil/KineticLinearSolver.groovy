// Stand-in for the numerics library's time solver: implicit Euler on one well-mixed
// concentration per plotted subset, driven by the mean boundary value.
package edu.gcsc.vrl.ug.ugutil

import edu.gcsc.vrl.ug.api.I_ApproximationSpace
import edu.gcsc.vrl.ug.api.I_DomainDiscretization
import edu.gcsc.vrl.ug.api.I_UserNumber
import edu.gcsc.vrl.ug.api.I_VTKOutput
import eu.welbenia.vrl.math.Trajectory
import eu.welbenia.vrl.types.CanvasRequest

class KineticLinearSolver {

    private volatile boolean stopped

    /** Element 1 of the result holds one trajectory a name in plotSubsets. */
    Object[] invoke(CanvasRequest request, I_DomainDiscretization discretization,
            I_ApproximationSpace space, File file, boolean plot, I_VTKOutput output, int order,
            String scheme, double start, double end, double dt, double reduction, double factor,
            I_UserNumber[] numbers, String solver, String precond, int maxIter, double tol,
            String[] plotSubsets, String[] others) {
        stopped = false
        DomainDiscretization disc = discretization
        double b = disc.boundaries.sum { it.values[1].value } / disc.boundaries.length
        long steps = Math.round((end - start) / dt)
        Trajectory[] trajectories = plotSubsets.collect { name ->
            double d = disc.subsets.find { it.values[0] == name }.values[1].value[0][0]
            double c = numbers[0].value
            Trajectory t = new Trajectory(label: name)
            t.add(start, c)
            for (long i = 1; i <= steps && !stopped; i++) {
                c = (c + dt * d * b) / (1 + dt * d)
                t.add(start + i * dt, c)
            }
            t
        }
        [discretization, trajectories] as Object[]
    }

    void stopSolver() {
        stopped = true
    }
}
