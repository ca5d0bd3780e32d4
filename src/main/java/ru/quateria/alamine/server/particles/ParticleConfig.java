/*
 * Holds a list of particle objects plus a file path fixed at construction, from which
 * getConfigFile builds a new File on every call.
 */
package ru.quateria.alamine.server.particles;

import java.io.File;
import java.util.ArrayList;

import ru.quateria.Utils.config.Configurable;
import ru.quateria.Utils.config.IConfigGson;
import ru.quateria.alamine.config.ParticleObject;

public class ParticleConfig implements IConfigGson{

    /**
     * Starts empty; the getter returns this list itself, not a copy.
     */
    @Configurable
    private ArrayList<ParticleObject> particleObjectArrayList = new ArrayList<>();

    public ArrayList<ParticleObject> getParticleObjectArrayList() {
        return particleObjectArrayList;
    }

    public final String file;

    public File getConfigFile() {
        return new File(file);
    }

    public ParticleConfig(String file) {
        this.file = file;
    }
}
