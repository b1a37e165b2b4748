// Stand-in for the VTU viewer: says which file and data it shows and hands the file on.
package edu.gcsc.vrl.vtksimple

import eu.welbenia.vrl.types.MethodRequest

class VTUViewer {

    Object[] view(MethodRequest request, File file, String data) {
        println "VTUViewer: showing $data of $file"
        [data, file] as Object[]
    }
}
