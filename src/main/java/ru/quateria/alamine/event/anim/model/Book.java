/*
 * Holds one ModelBook together with nine public float fields and one int field. It has no methods,
 * so other code reads and writes these fields directly.
 */
package ru.quateria.alamine.event.anim.model;

import net.minecraft.client.model.ModelBook;

public class Book{

	public ModelBook field_147541_c = new ModelBook();
	public float field_145932_k;
	public float field_145931_j;
	public float field_145933_i;
	public float field_145930_m;
	public float field_145929_l;
	public float field_145927_n;
	public float field_145925_p;
	public float field_145928_o;
	public float field_145924_q;
	public int field_145926_a;

}
