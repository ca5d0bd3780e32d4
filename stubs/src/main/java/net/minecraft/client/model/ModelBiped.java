// Stand-in for Minecraft's humanoid model: the head and body parts the mod draws on.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c = new ModelRenderer(this);
    public ModelRenderer field_78115_e = new ModelRenderer(this);
}
