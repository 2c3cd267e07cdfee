// Stand-in for the AH_CheckInternet library: the project only makes it.
package com.CheckInternet.B4X_Develop;

public class AH_CheckInternet {
}
