package ru.quateria.alamine.hooks;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

import ru.quateria.alamine.hooklib.minecraft.HookLoader;
import ru.quateria.alamine.hooklib.minecraft.PrimaryClassTransformer;

@IFMLLoadingPlugin.MCVersion("1.7.10")
@IFMLLoadingPlugin.SortingIndex(1001)
public class HookLoaderCore extends HookLoader {

    public static boolean isOBF;

    @Override
    public String[] getASMTransformerClass() {
        return new String[]{
                PrimaryClassTransformer.class.getName(),
        };
    }


    @Override
    public void registerHooks() {
        registerHookContainer("ru.quateria.alamine.hooks.HooksServer");
    }

    @Override
    public void injectData(Map<String, Object> data) {
        super.injectData(data);
        // The cast and unboxing throw if the key is missing or not a Boolean. isOBF is static, so
        // each call overwrites one shared flag.
        this.isOBF = ((Boolean) data.get("runtimeDeobfuscationEnabled")).booleanValue();
    }

}
