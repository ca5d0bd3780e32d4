/*
 * Mutable holder for a named particle at a point, made of a world number plus x, y and z
 * coordinates, each with a getter and setter, and carrying the Configurable marker.
 */
package ru.quateria.alamine.config;

import ru.quateria.Utils.config.Configurable;

@Configurable
public class ParticleObject {
    private double z;

    private double y;

    private int world;

    private String particle;

    private double x;

    public double getY() {
        return this.y;
    }

    public ParticleObject(String particle, int world, double x, double y, double z) {
        this.particle = particle;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setParticle(String particle) {
        this.particle = particle;
    }

    public double getZ() {
        return this.z;
    }

    public void setWorld(int world) {
        this.world = world;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setX(double x) {
        this.x = x;
    }

    public String getParticle() {
        return this.particle;
    }

    public int getWorld() {
        return this.world;
    }

    /**
     * Leaves particle null and the world and coordinates at zero until the setters are called.
     */
    public ParticleObject() {

    }

    public double getX() {
        return this.x;
    }

    public void setZ(double z) {
        this.z = z;
    }
}
