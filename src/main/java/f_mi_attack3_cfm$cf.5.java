import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.util.KeyConstants;

/**
 * Page that registers one ship per pass: call_000010 sets up its hull, call_000011 its weapons,
 * shields and table row, and call_000012 scales either its hull or its weapons. The per-ship page
 * variables all end in the ship's ID, so each ID must be unique.
 */
public final class f_mi_attack3_cfm$cf extends PageImpl {

	/**
	 * Scope keys are looked up by fixed index, so the order of this array must not change.
	 */
	private Collection.Key[] keys;

	private final void call_000010(PageContext pc) throws Throwable {
		// Reset the weapon factor on every pass so the race bonus below is not carried over from
		// the previous ship.
		pc.us().set(keys[229], pc.us().get(keys[209]));
		{
			pc.us().set(
					KeyConstants._ID,
					pc.get(
							pc.us().getCollection(keys[203]),
							KeyImpl.init(Caster.toString(pc.us().get(
									keys[183])))));
		}
		// The built string is evaluated as an expression, so keys[158] and the ID must form a
		// valid variable name. A missing session entry raises an error instead of giving an empty
		// value.
		pc.us().set(
				KeyConstants._TYPE,
				Evaluate.call(
						pc,
						new Object[] { "Session.ship"
								.concat(Caster.toString(pc.us().get(keys[158])))
								.concat("_")
								.concat(Caster.toString(pc.us().get(
										KeyConstants._ID))).concat("_type") }));
		pc.us().set(
				keys[24],
				Evaluate.call(
						pc,
						new Object[] { "Session.ship"
								.concat(Caster.toString(pc.us().get(keys[158])))
								.concat("_")
								.concat(Caster.toString(pc.us().get(
										KeyConstants._ID))).concat("_amount") }));
		// Two-way mapping between type and ID. If two ships share a type, a_t<type> keeps only the
		// last ID.
		pc.setVariable("a_t".concat(Caster.toString(pc.us().get(
				KeyConstants._TYPE))), pc.us().get(KeyConstants._ID));
		pc.setVariable("a_type_".concat(Caster.toString(pc.us().get(
				KeyConstants._ID))), pc.us().get(KeyConstants._TYPE));
		// Per-unit hull is the base hull scaled by a percentage and truncated toward zero. For
		// example, a base of 500 at 80 gives fix(500 * 0.8) = 400, and a base of 3 at 20 gives
		// fix(0.6) = 0.
		pc.us().set(
				keys[230],
				Caster.toRef(Fix.call(
						pc,
						Caster.toDoubleValue(Operator.multiplyRef(
								Evaluate.call(
										pc,
										new Object[] { "application.s_getvalue_ship_"
												.concat(
														Caster.toString(pc.us()
																.get(KeyConstants._TYPE)))
												.concat("_hull") }),
								Operator.divRef(pc.us().get(keys[171]),
										ConstantsDouble._100))))));
		// When keys[159] is 1, only a_hullori_ is scaled: by 1.15 or by ConstantsDouble._1_1.
		// keys[230], and with it a_hull_, keeps the unscaled value.
		if ((Operator.compare((Object) pc.us().get(keys[159]), 1.0D) != 0 ? false
				: true)) {
			if ((Operator.compare((Object) pc.sessionScope().get(keys[13]),
					3.0D) != 0 ? false : true)) {
				pc.setVariable(
						"a_hullori_".concat(Caster.toString(pc.us().get(
								KeyConstants._ID))),
						Operator.multiplyRef(
								pc.us().get(keys[230]),
								Caster.toDouble(1.15D)));
			} else {
				if ((Operator.compare((Object) pc.sessionScope().get(keys[13]),
						2.0D) != 0 ? false : true)) {
					pc.setVariable("a_hullori_".concat(Caster.toString(pc.us()
							.get(KeyConstants._ID))), Operator.multiplyRef(
							pc.us().get(keys[230]), ConstantsDouble._1_1));
				} else {
					pc.setVariable("a_hullori_".concat(Caster.toString(pc.us()
							.get(KeyConstants._ID))), pc.us().get(keys[230]));
				}
			}
		} else {
			// The race bonus applies only when session keys[13] is 4. It changes keys[230], so it
			// reaches both a_hullori_ and a_hull_.
			if ((Operator.compare((Object) pc.sessionScope().get(keys[13]),
					4.0D) != 0 ? false : true)) {
				pc.us().set(
						keys[231],
						Evaluate.call(
								pc,
								new Object[] { "application.s_getvalue_ship_"
										.concat(
												Caster.toString(pc.us().get(
														KeyConstants._TYPE)))
										.concat("_race") }));
				// races 1-3 and 6 upwards get more hull and firepower
				if ((Operator.compare((Object) pc.us().get(keys[231]), 1.0D) < 0 ? false
						: true)
						&& (Operator.compare((Object) pc.us().get(keys[231]),
								3.0D) > 0 ? false : true)
						|| (Operator.compare((Object) pc.us().get(keys[231]),
								6.0D) < 0 ? false : true)) {
					pc.us().set(
							keys[230],
							Operator.multiplyRef(pc.us().get(keys[230]),
									ConstantsDouble._1_2));
					// This raises the factor that call_000011 multiplies into every weapon value.
					// For example, 1 becomes 1.2.
					pc.us().set(
							keys[229],
							Operator.plusRef(pc.us().get(keys[229]),
									ConstantsDouble._0_2));
				}
			}
			pc.setVariable(
					"a_hullori_".concat(Caster.toString(pc.us().get(
							KeyConstants._ID))), pc.us().get(keys[230]));
		}
		// Floor the per-unit hull at 1 so that a truncated value of 0 cannot zero the total.
		// a_hullori_ is written before this line and keeps the unfloored value.
		if ((Operator.compare((Object) pc.us().get(keys[230]), 1.0D) >= 0 ? false
				: true)) {
			pc.us().set(keys[230], ConstantsDouble._1);
		}
		// Total hull is per-unit hull times amount. For example, 400 * 10 = 4000.
		pc.setVariable(
				"a_hull_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				Operator.multiplyRef(pc.us().get(keys[230]),
						pc.us().get(keys[24])));
		pc.setVariable(
				"a_userid_".concat(Caster.toString(pc.us()
						.get(KeyConstants._ID))),
				pc.sessionScope().get(keys[20]));
		pc.setVariable("a_amount_".concat(Caster.toString(pc.us().get(
				KeyConstants._ID))), pc.us().get(keys[24]));
		pc.setVariable("a_captured_".concat(Caster.toString(pc.us().get(
				KeyConstants._ID))), ConstantsDouble._0);
		// A class of 0 or below shows only the name. A positive class adds the class name in a
		// styled span.
		if (!(Operator.compare(
				(Object) Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_class") }), 0.0D) <= 0 ? false : true)) {
			pc.setVariable(
					"a_shipname_".concat(Caster.toString(pc.us().get(
							KeyConstants._ID))),
					Evaluate.call(
							pc,
							new Object[] { "application.en_s_getvalue_ship_"
									.concat(
											Caster.toString(pc.us().get(
													KeyConstants._TYPE)))
									.concat("_name") }));
		} else {
			pc.setVariable(
					"a_shipname_".concat(Caster.toString(pc.us().get(
							KeyConstants._ID))),
					Caster.toString(Evaluate.call(
							pc,
							new Object[] { "application.en_s_getvalue_ship_"
									.concat(
											Caster.toString(pc.us().get(
													KeyConstants._TYPE)))
									.concat("_name") }))
							.concat(" <font class=cg>")
							.concat(Caster.toString(Evaluate.call(
									pc,
									new Object[] { "application.s_getvalue_ship_"
											.concat(
													Caster.toString(pc.us()
															.get(KeyConstants._TYPE)))
											.concat("_classname") })))
							.concat("</font>"));
		}
		// Running ship counter. call_000011 reads it, so call_000010 must run first for the same
		// ship, because it also sets ID, TYPE, keys[24] and keys[229].
		pc.us().set(keys[38], Operator.plusRef(pc.us().get(keys[38]), ConstantsDouble._1));
	}

	private final void call_000011(PageContext pc) throws Throwable {

		// ListAppend adds no leading comma to an empty list. The two strings built by hand below
		// always start with a comma.
		pc.us().set(
				keys[227],
				ListAppend.call(pc, Caster.toString(pc.us().get(keys[227]))
						, Caster.toString(pc.us().get(KeyConstants._ID))
						, ","));
		pc.us().set(
				keys[25],
				Evaluate.call(
						pc,
						new Object[] { "Session.ship"
								.concat(Caster.toString(pc.us().get(keys[158])))
								.concat("_")
								.concat(Caster.toString(pc.us().get(
										KeyConstants._ID))).concat("_power") }));
		pc.us()
				.set(
						keys[169],
						Caster.toString(pc.us().get(keys[169]))
								.concat(",a".concat(
										Caster.toString(pc.us().get(keys[38])))
										.concat("type")));
		pc.us().set(
				keys[170],
				Caster.toString(pc.us().get(keys[170]))
						.concat(",".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))));
		pc.setVariable(
				"a_rc_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				pc.us().get(keys[38]));
		pc.setVariable(
				"a_nic_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				pc.sessionScope().get(keys[232]));
		pc.setVariable(
				"a_range_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_"
								.concat(
										Caster.toString(pc.us().get(
												KeyConstants._TYPE)))
								.concat("_range") }));
		pc.setVariable(
				"a_power_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				pc.us().get(keys[25]));
		// All five weapon values use the factor from call_000010. Shields, return fire and long
		// range are never scaled.
		pc.setVariable(
				"a_weapon_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				Operator.multiplyRef(
						Evaluate.call(
								pc,
								new Object[] { "application.s_getvalue_ship_"
										.concat(
												Caster.toString(pc.us().get(
														KeyConstants._TYPE)))
										.concat("_weapon") }),
						pc.us().get(keys[229])));
		pc.setVariable(
				"a_weapon_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_1"),
				Operator.multiplyRef(
						Evaluate.call(
								pc,
								new Object[] { "application.s_getvalue_ship_"
										.concat(
												Caster.toString(pc.us().get(
														KeyConstants._TYPE)))
										.concat("_weapon1") }),
						pc.us().get(keys[229])));
		pc.setVariable(
				"a_weapon_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_2"),
				Operator.multiplyRef(
						Evaluate.call(
								pc,
								new Object[] { "application.s_getvalue_ship_"
										.concat(
												Caster.toString(pc.us().get(
														KeyConstants._TYPE)))
										.concat("_weapon2") }),
						pc.us().get(keys[229])));
		pc.setVariable(
				"a_weapon_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_3"),
				Operator.multiplyRef(
						Evaluate.call(
								pc,
								new Object[] { "application.s_getvalue_ship_"
										.concat(
												Caster.toString(pc.us().get(
														KeyConstants._TYPE)))
										.concat("_weapon3") }),
						pc.us().get(keys[229])));
		pc.setVariable(
				"a_weapon_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_4"),
				Operator.multiplyRef(
						Evaluate.call(
								pc,
								new Object[] { "application.s_getvalue_ship_"
										.concat(
												Caster.toString(pc.us().get(
														KeyConstants._TYPE)))
										.concat("_weapon4") }),
						pc.us().get(keys[229])));
		pc.setVariable(
				"a_shield_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_1"),
				Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_shield1") }));
		pc.setVariable(
				"a_shield_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_2"),
				Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_shield2") }));
		pc.setVariable(
				"a_shield_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_3"),
				Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_shield3") }));
		pc.setVariable(
				"a_shield_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))
						.concat("_4"),
				Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_shield4") }));
		pc.setVariable(
				"a_returnfire_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				Evaluate.call(
						pc,
						new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_returnfire") }));
		pc.setVariable(
				"a_longrange_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				Evaluate
						.call(pc, new Object[] { "application.s_getvalue_ship_".concat(
								Caster.toString(pc.us().get(KeyConstants._TYPE)))
								.concat("_longrange") }));
		// Because && binds tighter than ||, this means: (keys[116] below fix(maxpr * 1,100,000)
		// and session keys[13] at most 6) or session keys[13] above 6. For example, a maxpr of 2
		// gives a limit of 2,200,000.
		if ((Operator.compare(
				(Object) pc.us().get(keys[116]),
				Fix.call(pc, Caster.toDoubleValue(Operator
						.multiplyRef(
								Evaluate.call(pc, new Object[] { "application.server".concat(
										Caster.toString(pc.sessionScope().get(keys[11])))
										.concat("_maxpr") }),
								Caster.toDouble(1100000.0D))))) >= 0 ? false
				: true)
				&& (Operator.compare((Object) pc.sessionScope().get(keys[13]),
						6.0D) > 0 ? false : true)
				|| (Operator.compare((Object) pc.sessionScope().get(keys[13]), 6.0D) <= 0 ? false
						: true)) {
			// Capture rate as a fraction. For example, 150 gives 1.5 before the cap below.
			pc.us()
					.set(
							keys[233],
							Operator.divRef(Evaluate.call(pc,
									new Object[] { "application.s_getvalue_ship_"
											.concat(
													Caster.toString(pc.us()
															.get(KeyConstants._TYPE)))
											.concat("_capture") }), ConstantsDouble._100));
			// capture rate is capped at 1 when the level matches and is 6 or below
			if ((Operator.compare((Object) pc.us().get(keys[233]), 1.0D) <= 0 ? false
					: true)
					&& (Operator.compare((Object) pc.sessionScope().get(keys[13]),
							(Object) pc.us().get(keys[104])) != 0 ? false
							: true)
					&& (Operator.compare((Object) pc.us().get(keys[104]), 6.0D) > 0 ? false
							: true)) {
				pc.us().set(keys[233], ConstantsDouble._1);
			}
			pc.setVariable(
					"a_capture_".concat(Caster.toString(pc.us()
							.get(KeyConstants._ID))), pc.us().get(keys[233]));
			// The flag is checked against the raw value, not the capped one. This method only ever
			// sets it to 1 and never resets it.
			if (Operator.compare(
					(Object) Evaluate.call(
							pc,
							new Object[] { "application.s_getvalue_ship_".concat(
									Caster.toString(pc.us().get(KeyConstants._TYPE)))
									.concat("_capture") }), 0.0D) > 0) {
				pc.setVariable("a_captureflag", ConstantsDouble._1);
			}
		}
		// Fire counters start at 0 for every ship registered.
		pc.setVariable(
				"fire_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				ConstantsDouble._0);
		pc.setVariable(
				"rfire_".concat(Caster.toString(pc.us().get(KeyConstants._ID))),
				ConstantsDouble._0);
		// One table row per ship, holding the name, amount and power. The name is read back
		// through Evaluate, so a_shipname_ must already be set by call_000010.
		pc.us()
				.set(
						keys[228],
						Caster.toString(pc.us().get(keys[228]))
								.concat("<tr class=tb1 align=right><td align=left class=fs nowrap>&nbsp;"
										.concat(
												Caster.toString(Evaluate.call(
														pc,
														new Object[] { "a_shipname_".concat(Caster
																.toString(pc.us().get(
																		KeyConstants._ID))) })))
										.concat(
												"&nbsp;</td><td class=fs nowrap>&nbsp;")
										.concat(
												NumberFormat.call(pc,
														pc.us().get(keys[24]),
																"_,_,_,_,_,_,_,_")).concat(
												"&nbsp;</td><td class=fs nowrap>&nbsp;")
										.concat(
												NumberFormat.call(pc,
														pc.us().get(keys[25]),
																"_,_,_,_,_,_,_,_")).concat(
												"&nbsp;</td></tr>")));
	}

	/**
	 * A ship with no positive main weapon gets its hull and original hull scaled by keys[206]. Any
	 * other ship gets all five weapon values scaled instead. Shields never change. Each call
	 * multiplies the current values, so calling twice for one ID compounds the factor. For
	 * example, with a factor of 1.5, a weapon of 20 becomes 30 and then 45.
	 */
	private final void call_000012(PageContext pc) throws Throwable {
		if ((Operator.compare(
				(Object) Evaluate.call(
						pc,
						new Object[] { "a_weapon_".concat(
								Caster.toString(pc.us().get(keys[204]))) }), 0.0D) > 0 ? false
				: true)) {
			pc.setVariable("a_hullori_".concat(Caster.toString(pc.us().get(
					keys[204]))), Operator.multiplyRef(
					Evaluate.call(
							pc,
							new Object[] { "a_hullori_".concat(Caster
									.toString(pc.us().get(keys[204]))) }), pc
							.us().get(keys[206])));
			pc.setVariable(
					"a_hull_".concat(Caster.toString(pc.us().get(keys[204]))),
					Operator.multiplyRef(
							Evaluate.call(
									pc,
									new Object[] { "a_hull_".concat(Caster
											.toString(pc.us().get(keys[204]))) }), pc.us()
									.get(keys[206])));
		} else {
			pc.setVariable("a_weapon_".concat(Caster.toString(pc.us().get(
					keys[204]))), Operator.multiplyRef(
					Evaluate
							.call(
									pc,
									new Object[] { "a_weapon_".concat(Caster
											.toString(pc.us().get(keys[204]))) }), pc
							.us().get(keys[206])));
			pc.setVariable("a_weapon_".concat(Caster.toString(pc.us().get(
					keys[204]))).concat("_1"), Operator.multiplyRef(Evaluate.call(
					pc,
					new Object[] { "a_weapon_".concat(
							Caster.toString(pc.us().get(keys[204]))).concat("_1") }), pc
					.us().get(keys[206])));
			pc.setVariable("a_weapon_".concat(Caster.toString(pc.us().get(
					keys[204]))).concat("_2"), Operator.multiplyRef(Evaluate.call(
					pc,
					new Object[] { "a_weapon_".concat(
							Caster.toString(pc.us().get(keys[204]))).concat("_2") }), pc
					.us().get(keys[206])));
			pc.setVariable("a_weapon_".concat(Caster.toString(pc.us().get(
					keys[204]))).concat("_3"), Operator.multiplyRef(Evaluate.call(
					pc,
					new Object[] { "a_weapon_".concat(
							Caster.toString(pc.us().get(keys[204]))).concat("_3") }), pc
					.us().get(keys[206])));
			pc.setVariable("a_weapon_".concat(Caster.toString(pc.us().get(
					keys[204]))).concat("_4"), Operator.multiplyRef(Evaluate.call(
					pc,
					new Object[] { "a_weapon_".concat(
							Caster.toString(pc.us().get(keys[204]))).concat("_4") }), pc
					.us().get(keys[206])));
		}
	}
}
