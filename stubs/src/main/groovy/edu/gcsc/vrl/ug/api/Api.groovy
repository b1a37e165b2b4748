// Stand-ins for the numerics library's interfaces that the session hands from step to step.
package edu.gcsc.vrl.ug.api

interface I_DomainDiscretization {
}

interface I_ApproximationSpace {
}

interface I_VTKOutput {
}

interface I_UserNumber {
}
