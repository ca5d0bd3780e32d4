/*
 * Registered hook container; holds only one shared static Random.
 */
package ru.quateria.alamine.hooks;

import java.util.Random;

public class HooksServer {

    public static Random rand = new Random();
}
