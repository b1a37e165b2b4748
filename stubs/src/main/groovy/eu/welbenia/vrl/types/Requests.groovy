// Stand-ins for the host program's canvas and method requests; the session hands none in.
package eu.welbenia.vrl.types

class CanvasRequest {
}

class MethodRequest {
}
