/* Stand-in for the ad service's request, which is not rebuilt here: a request with no options. */
package com.google.ads;

public class AdRequest {
}
