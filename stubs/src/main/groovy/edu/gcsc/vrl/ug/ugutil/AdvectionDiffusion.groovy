// Stand-in for the numerics library's advection-diffusion setup: checks the grid file and holds
// the subset and boundary tuples for the solver.
package edu.gcsc.vrl.ug.ugutil

import edu.gcsc.vrl.ug.api.I_ApproximationSpace
import edu.gcsc.vrl.ug.api.I_DomainDiscretization
import edu.gcsc.vrl.ug.api.I_UserNumber
import edu.gcsc.vrl.ug.api.I_VTKOutput
import edu.gcsc.vrl.userdata.UserDataTuple
import edu.gcsc.vrl.userdata.UserNumberCopy

class AdvectionDiffusion {

    Object[] invoke(File grid, UserDataTuple[] subsets, UserDataTuple[] boundaries,
            UserDataTuple[] more, UserNumberCopy start, String disc, String algebra) {
        if (!grid.exists()) {
            throw new FileNotFoundException("grid file not found: $grid")
        }
        [new DomainDiscretization(subsets: subsets, boundaries: boundaries),
         [:] as I_ApproximationSpace, [:] as I_VTKOutput, [start] as I_UserNumber[]] as Object[]
    }
}

class DomainDiscretization implements I_DomainDiscretization {
    UserDataTuple[] subsets
    UserDataTuple[] boundaries
}
