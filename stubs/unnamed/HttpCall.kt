// Stand-in for OkHttp's RealCall (library piece the decompiled code calls): the real okhttp3.Call.
package unnamed

typealias HttpCall = okhttp3.Call
