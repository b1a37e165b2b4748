/*
 * Runs one fixed simulation pipeline in a single method, passing each step's outputs to the next
 * through local variables. A VTUViewer's view call returns an array whose second element becomes
 * the file handed to the solver. An AdvectionDiffusion invoke receives a grid file, per-subset
 * coefficient tuples, boundary tuples and algebra settings. It returns an array whose first four
 * entries feed the KineticLinearSolver invoke. The solver's second result entry is plotted as line
 * charts after stopSolver is called. The steps must run in this order because each one reads
 * values set by an earlier one.
 */
package eu.welbenia.vrl.user

import edu.gcsc.vrl.jfreechart.TrajectoryPlotter
import edu.gcsc.vrl.ug.api.I_ApproximationSpace
import edu.gcsc.vrl.ug.api.I_DomainDiscretization
import edu.gcsc.vrl.ug.api.I_UserNumber
import edu.gcsc.vrl.ug.api.I_VTKOutput
import edu.gcsc.vrl.ug.ugutil.AdvectionDiffusion
import edu.gcsc.vrl.ug.ugutil.KineticLinearSolver
import edu.gcsc.vrl.userdata.UserDataCopyFactoryMatrix
import edu.gcsc.vrl.userdata.UserDataCopyFactoryNumber
import edu.gcsc.vrl.userdata.UserDataCopyFactoryVector
import edu.gcsc.vrl.userdata.UserDataTuple
import edu.gcsc.vrl.vtksimple.VTUViewer

import eu.welbenia.vrl.annotation.ComponentInfo
import eu.welbenia.vrl.annotation.MethodInfo
import eu.welbenia.vrl.annotation.ObjectInfo
import eu.welbenia.vrl.math.Trajectory
import eu.welbenia.vrl.types.CanvasRequest
import eu.welbenia.vrl.types.MethodRequest

/**
 * The annotation values only set the component's displayed name, description and category; they do
 * not change what run does.
 */
@ComponentInfo(name="Main", description = "Main Component",
category="Custom")
@ObjectInfo(name = "Main")
class Main implements Serializable {

    /**
     * A fixed value lets serialized Main instances deserialize without a version mismatch after
     * recompilation.
     */
    private static final long serialVersionUID = 1

    @MethodInfo
    def void run() {

        // objects
        VTUViewer viewer = new VTUViewer()
        // All helpers are created fresh on each call, so no instance state carries over between
        // calls of run.
        AdvectionDiffusion advectionDiffusion = new AdvectionDiffusion()
        KineticLinearSolver solver = new KineticLinearSolver()
        TrajectoryPlotter plotter = new TrajectoryPlotter()

        // shared data
        File file = null
        // Each of these stays null until it is assigned from a result array below; indexing past
        // the end of a shorter array throws instead of leaving it null.
        I_DomainDiscretization discretization = null
        I_ApproximationSpace space = null
        I_VTKOutput output = null
        I_UserNumber[] numbers = null
        Trajectory[] trajectories = null

        // view model
        file = viewer.view(null as MethodRequest, new File('''C:\\Users\\user\\Dropbox\\tmp\\vrl-studio-ug4-release\\vtk-output\\skin-2d.vtu'''), "c")[1]

        // setup discretization
        Object[] result = advectionDiffusion.invoke('''C:\\Users\\user\\Dropbox\\tmp\\vrl-studio-ug4-release\\skin-2d.ugx''' as File,[new UserDataTuple().add("corneocyte")
                  .add(new UserDataCopyFactoryMatrix().createUserDataCopy(2,"CONSTANT","","",[[0.0000010, 0.0],[0.0, 0.0000010]] as Double[][]))
                  .add(new UserDataCopyFactoryVector().createUserDataCopy(2,"CONSTANT","","",[0.0, 0.0] as Double[]))
                  .add(new UserDataCopyFactoryNumber().createUserDataCopy(2,"CONSTANT","return 0.0;","",0.0 as Double))
                  .add(new UserDataCopyFactoryNumber().createUserDataCopy(2,"CONSTANT","return 0.0;","",0.0 as Double))
                  .add(new UserDataCopyFactoryNumber().createUserDataCopy(2,"CONSTANT","return 0.0;","",1.0 as Double)),
           // add more computational subdomains here
               new UserDataTuple().add("lipid")
                  .add(new UserDataCopyFactoryMatrix().createUserDataCopy(2,"CONSTANT","","",[[1.0,0.0],[0.0,1.0]] as Double[][]))
                  .add(new UserDataCopyFactoryVector().createUserDataCopy(2,"CONSTANT","","",[0.0, 0.0] as Double[]))
                  .add(new UserDataCopyFactoryNumber().createUserDataCopy(2,"CONSTANT","return 0.0;","",0.0 as Double))
                  .add(new UserDataCopyFactoryNumber().createUserDataCopy(2,"CONSTANT","return 0.0;","",0.0 as Double))
                  .add(new UserDataCopyFactoryNumber().createUserDataCopy(2,"CONSTANT","return 0.0;","",1.0 as Double))] as UserDataTuple[],
           // add boundary conditions here
           [new UserDataTuple().add("top")
                  .add(new UserDataCopyFactoryNumber().createUserDataCopy(2,"CONSTANT","return 0.0;","",1.0 as Double)),
            new UserDataTuple().add("bottom")
                  .add(new UserDataCopyFactoryNumber().createUserDataCopy(2,"CONSTANT","return 0.0;","",0.0 as Double))] as UserDataTuple[],
            [] as UserDataTuple[], // add more subsets here
            new UserDataCopyFactoryNumber().createUserDataCopy(2,"CONSTANT","return 0.0;","",0.0 as Double),
            "Finite Volume",  // discretization
            "Full") // algebra

        // shared data
        discretization = result[0]
        // These must be read before the solver call reassigns result, because that call replaces
        // the array and the discretization outputs would be lost.
        space = result[1]
        output = result[2]
        // Groovy casts each Object element to the declared type on assignment, so an element of
        // another type throws a cast exception here.
        numbers = result[3]

        // compute solution
        result = solver.invoke(null as CanvasRequest, discretization, space, file, true, output, 2, "Implicit Euler", 0.0, 1000.0, 10.0, 0.00010, 0.25, numbers, "BiCGStab","Geometric MultiGrid", 1000,0.0000010,["lipid","corneocyte"] as String[],[] as String[])

        // shared data
        trajectories = result[1]

        // stop solver
        solver.stopSolver()

        // view concentrations
        plotter.lineCharts(trajectories)
    }

}
