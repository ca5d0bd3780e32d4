/*
 * Draws a belt of box segments that circles and wobbles around an entity. On first use, or when
 * the segment count changes, func_78086_a builds evenly spaced children on shieldBelt. On every
 * call it sets the belt's three rotation angles from the entity's tick counter plus partial ticks.
 * func_78088_a then renders the belt slightly enlarged. All sizes and counts come from
 * intConstants, which the static block fills before any instance exists.
 */
package ru.quateria.alamine.event.anim.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

public class ShieldModel extends ModelBase{

	ModelRenderer shieldBelt = new ModelRenderer(this);
	private static int[] intConstants;

	static {
		initIntConstants();
	}

	private static boolean isNotEqual(final int n, final int n2) {
		return n != n2;
	}

	@Override
	public void func_78086_a(final EntityLivingBase entityLivingBase, final float limbSwing, final float limbSwingAmount, final float partialTicks) {
		final int segmentCount = intConstants[1];
		// Guards the 360 / segmentCount division below and skips all animation when there are no
		// segments.
		if (isPositive(segmentCount)) {
			// Rebuild the ring of shield segments when the child count does not match
			if (!isNotNull(this.shieldBelt.field_78805_m) || isNotEqual(this.shieldBelt.field_78805_m.size(), segmentCount)) {
				// The child list may still be null before any child has been added.
				if (isNotNull(this.shieldBelt.field_78805_m)) {
					this.shieldBelt.field_78805_m.clear();
				}
				int i = intConstants[2];
				while (isLess(i, segmentCount)) {
					final Vec3 vec3 = Vec3.func_72443_a(11.0, 0.0, 0.0);
					// Spaces the segments evenly around a full turn, in radians. For example, with
					// 4 segments, i = 1 gives 90 degrees, about 1.5708.
					final float angle = i * (360.0f / segmentCount) * 3.141593f / 180.0f;
					// Starting from offset (11, 0, 0), each segment's position is turned by its
					// own angle, so all segments sit at radius 11.
					vec3.func_72442_b(angle);
					final ModelRenderer modelRenderer = new ModelRenderer(this, intConstants[3], intConstants[4]);
					// The last two dimensions are equal, so each plate is square in that plane.
					modelRenderer.func_78789_a(0.5f, -6.0f, -6.0f, intConstants[5], intConstants[6], intConstants[6]);
					"".length();
					modelRenderer.func_78793_a((float)vec3.field_72450_a, (float)vec3.field_72448_b, (float)vec3.field_72449_c);
					modelRenderer.func_78787_b(intConstants[0], intConstants[0]);
					"".length();
					// The segment's rotation matches its place on the ring, so each plate turns
					// with its position.
					modelRenderer.field_78796_g = angle;
					this.shieldBelt.func_78792_a(modelRenderer);
					++i;
					"".length();
					if (-" ".length() >= " ".length()) {
						return;
					}
				}
			}
			// The spin grows by 0.2 radians per tick. For example, at tick 10 with partialTicks
			// 0.5, the phase is 2.1.
			this.shieldBelt.field_78796_g = (entityLivingBase.field_70173_aa + partialTicks) / 5.0f;
			// The two tilt angles use the same phase divided by 4, so each stays within plus or
			// minus 0.25 radians.
			this.shieldBelt.field_78795_f = MathHelper.func_76126_a((entityLivingBase.field_70173_aa + partialTicks) / 5.0f) / 4.0f;
			this.shieldBelt.field_78808_h = MathHelper.func_76134_b((entityLivingBase.field_70173_aa + partialTicks) / 5.0f) / 4.0f;
		}
	}

	public ShieldModel() {
		// Both texture dimensions share one constant.
		this.field_78090_t = intConstants[0];
		this.field_78089_u = intConstants[0];
		this.shieldBelt.func_78793_a(0.0f, 0.0f, 0.0f);
	}

	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	@Override
	public void func_78088_a(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		// Drawn 12.5% larger than the model scale.
		this.shieldBelt.func_78785_a(scale * 1.125f);
	}

	private static void initIntConstants() {
		intConstants = new int[7];
		intConstants[0] = 8 ^ 0x48;
		intConstants[1] = 0x37 ^ 0x33;
		intConstants[2] = (0x1f ^ 1) & ~(0x43 ^ 0x5d);
		intConstants[3] = 6 + 68 - -85 + 10 ^ 172 + 57 - 224 + 174;
		intConstants[4] = 0x26 ^ 0xe;
		intConstants[5] = " ".length();
		intConstants[6] = 0x45 ^ 0x49;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

}
