/*
 * Caches Wavefront models wrapped in ModelWrapperDisplayList, keyed by path.func_110623_a(), and
 * loads missing ones on a small background pool. getModel returns the cached wrapper or null. A
 * null result starts a load through getAsync, and the success callback hands the wrap-and-store
 * step to the main client thread, so callers must ask again on later calls until the model
 * appears. The loading set is shared by both paths and stops the same key from being submitted
 * twice while a load is pending.
 */
package ru.quateria.alamine.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;
import net.minecraftforge.client.model.obj.WavefrontObject;

import ru.quateria.Utils.LibrariesCore;
import ru.quateria.Utils.model.ModelWrapperDisplayList;

public class ModelLoader {
    /**
     * 0x82 ^ 0x86 is 4, so at most four models load at once.
     */
    private static ExecutorService executorService = Executors.newFixedThreadPool(0x82 ^ 0x86);
    private static HashMap<String, ModelWrapperDisplayList> models = new HashMap<>();
    /**
     * Holds keys whose load has been submitted and not yet finished; entries are removed on the
     * main client thread when the load throws or when its model is stored.
     */
    private static HashSet<String> loading = new HashSet<>();

    private static boolean isNonZero(final int n) {
        return n != 0;  }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    /**
     * Returns null without submitting when the key is already in loading. Otherwise it marks the
     * key and loads on the pool; if loadModel throws, the key is released so a later getModel
     * retries, and the future completes with null.
     */
    private static CompletableFuture<IModelCustom> getAsync(ResourceLocation path) {
        if (isNonZero(loading.contains(path.func_110623_a()) ? 1 : 0)) {
            return null;
        }
        loading.add(path.func_110623_a());
        return CompletableFuture.supplyAsync(() -> {
            try {
                return AdvancedModelLoader.loadModel(path);
            } catch (Exception e) {
                LibrariesCore.instance.runUsingMainClientThread(() -> loading.remove(path.func_110623_a()));
                e.printStackTrace();
                return null;
            }
        }, executorService);
    }

    public static ModelWrapperDisplayList getModel(ResourceLocation path) {
        if (isNonZero(models.containsKey(path.func_110623_a()) ? 1 : 0)){
            return models.get(path.func_110623_a());
        } else {
            CompletableFuture<IModelCustom> modelFuture = getAsync(path);
            if (isNotNull(modelFuture)) {
                // handle runs on whichever thread completes the future, so the store is handed to
                // the main client thread. A null model, including the one returned after a caught
                // load error, stores nothing.
                modelFuture.handle((model, ex) -> {
                    if (isNotNull(ex)) {
                        ex.printStackTrace();
                    } else if (isNotNull(model)) {
                        LibrariesCore.instance.runUsingMainClientThread(() -> {
                            try {
                                loading.remove(path.func_110623_a());
                                // The cast throws for any model that is not a WavefrontObject; the
                                // catch prints it, and because the key was removed first, the next
                                // getModel submits the load again.
                                models.put(path.func_110623_a(), new ModelWrapperDisplayList((WavefrontObject) model));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                    return null;
                });
            }
            // Null both while a load is pending and after a failed one, so callers must tolerate
            // it on every call.
            return null;
        }
    }
}
