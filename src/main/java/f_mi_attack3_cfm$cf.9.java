import lucee.commons.color.ConstantsDouble;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.list.ListGetAt;
import lucee.runtime.functions.math.Ceiling;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

// call_000021 resolves a single round of combat between two fleets: it picks the ships
// involved, applies weapon and shield values, updates hull and capture counts, and appends
// the battle report text.
public final class f_mi_attack3_cfm$cf extends PageImpl {
    /**
     * Resolves the pairing for position keys[260]. Up to keys[211] the first ship comes from
     * keys[257] (the a side) and faces one from keys[258] (the d side). Past keys[211] but within
     * keys[212] the lists swap. Past both, keys[263] stays 0 and nothing else happens. Ship data
     * is read through Evaluate, with each name built from a side prefix, a field name and a ship
     * id. Every such variable must already be defined, because Evaluate on an undefined name
     * throws. That covers range, hull, hullori, weapon_1..4, shield_1..4, returnfire, longrange,
     * capture, captured, fire_, rfire_, nic, shipname, _list2 and _count.
     */
    private final void call_000021(PageContext context) throws Throwable {
        // keys[262] gates the second ship's own turn after the first. Selection paths that do not
        // set it to 1 leave the second ship without that turn, and a destruction in the first
        // exchange clears it again. keys[263] marks that a pairing was made at all. While it is 0,
        // all firing, loss reporting and the spacer line are skipped.
        context.us().set(this.keys[262], ConstantsDouble._0);
        context.us().set(this.keys[263], ConstantsDouble._0);
        // keys[211] is also the upper bound of random picks in keys[257], so positions up to it
        // have a ship of their own in that list.
        if ((Operator.compare(context.us().get(this.keys[260]), context.us().get(this.keys[211])) > 0 ? 0 : 1) != 0) {
            context.us()
                    .set(this.keys[264],
                    ListGetAt.call(context, Caster.toString(context.us().get(this.keys[257])),
                    Caster.toDoubleValue(context.us().get(this.keys[260])), ","));
            context.us().set(this.keys[263], ConstantsDouble._1);
            // Past keys[212] there is no d ship at the same position, so the opponent is drawn at
            // random from positions 1..keys[212]. RandRange includes both ends.
            if ((Operator.compare(context.us().get(this.keys[260]),
                    context.us().get(this.keys[212])) <= 0 ? 0 : 1) != 0) {
                context.us()
                        .set(this.keys[265],
                        ListGetAt.call(context, Caster.toString(context.us().get(this.keys[258])),
                        RandRange.call(context, 1.0, Caster.toDoubleValue(context.us().get(this.keys[212]))), ","));
                context.us().set(this.keys[262], ConstantsDouble._1);
                // the side with the longer range fires first
                if ((Operator.compare(
                        Evaluate.call(context, new Object[]{"d_range_".concat(Caster.toString(context.us().get(this.keys[265])))}),
                        Evaluate.call(context, new Object[]{"a_range_".concat(Caster.toString(context.us().get(this.keys[264])))})) < 0 ? 0 : 1) != 0) {
                    // The d side also goes first on equal range, because the a side is handed the
                    // first shot only when d_range is below a_range.
                    context.us().set(this.keys[266], "d");
                    context.us().set(this.keys[267], context.us().get(this.keys[265]));
                    context.us().set(this.keys[237], "a");
                    context.us().set(this.keys[268], context.us().get(this.keys[264]));
                } else {
                    context.us().set(this.keys[266], "a");
                    context.us().set(this.keys[267], context.us().get(this.keys[264]));
                    context.us().set(this.keys[237], "d");
                    context.us().set(this.keys[268], context.us().get(this.keys[265]));
                }
            } else {
                // Normally the opponent sits at the same position in keys[243]. If that ship's
                // d_hull is 0 or less it is out of the fight, and a random ship from keys[258] is
                // used instead.
                if ((Operator.compare(
                        Evaluate.call(context, new Object[]{"d_hull_".concat(
                        ListGetAt.call(context, Caster.toString(context.us().get(this.keys[243])),
                        Caster.toDoubleValue(context.us().get(this.keys[260])), ","))}),
                        0.0) > 0 ? 0 : 1) != 0) {
                    context.us()
                            .set(this.keys[265],
                            ListGetAt.call(context, Caster.toString(context.us().get(this.keys[258])),
                            RandRange.call(context, 1.0, Caster.toDoubleValue(context.us().get(this.keys[212]))), ","));
                    context.us().set(this.keys[262], ConstantsDouble._1);
                    if ((Operator.compare(
                            Evaluate.call(context, new Object[]{"d_range_".concat(Caster.toString(context.us().get(this.keys[265])))}),
                            Evaluate.call(context, new Object[]{"a_range_".concat(Caster.toString(context.us().get(this.keys[264])))})) < 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[266], "d");
                        context.us().set(this.keys[267], context.us().get(this.keys[265]));
                        context.us().set(this.keys[237], "a");
                        context.us().set(this.keys[268], context.us().get(this.keys[264]));
                    } else {
                        context.us().set(this.keys[266], "a");
                        context.us().set(this.keys[267], context.us().get(this.keys[264]));
                        context.us().set(this.keys[237], "d");
                        context.us().set(this.keys[268], context.us().get(this.keys[265]));
                    }
                } else {
                    // Otherwise the first ship's a_rc value selects a position in keys[243]. A
                    // value above the row count of query S is treated as out of range and replaced
                    // by a random pick, and keys[262] stays 0 on that path.
                    if ((Operator.compare(Evaluate.call(context, new Object[]{"a_rc_".concat(Caster.toString(context.us().get(this.keys[264])))}),
                            (Object) VariableUtilImpl.recordcount(context, context.us().getCollection(KeyConstants._S))) <= 0 ? 0 : 1) != 0) {
                        context.us()
                                .set(this.keys[265],
                                ListGetAt.call(context, Caster.toString(context.us().get(this.keys[258])),
                                RandRange.call(context, 1.0, Caster.toDoubleValue(context.us().get(this.keys[212]))), ","));
                    } else {
                        context.us()
                                .set(this.keys[265],
                                ListGetAt.call(context, Caster.toString(context.us().get(this.keys[243])),
                                Caster.toDoubleValue(
                                Evaluate.call(context, new Object[]{"a_rc_".concat(Caster.toString(context.us().get(this.keys[264])))})), ","));
                        // The ship at that position must still be listed in keys[258]. When
                        // ListFind gives 0, another ship is drawn from positions 1..keys[212]-1
                        // instead.
                        if ((Operator.compare(
                                ListFind.call(context, Caster.toString(context.us().get(this.keys[258])), Caster.toString(context.us().get(this.keys[265])), ","), 0.0) != 0 ? 0 : 1) != 0) {
                            // When keys[212] is 1 or less there is no smaller range to draw from.
                            // The whole keys[258] value is then used as the id, which is a single
                            // id only when the list holds one entry.
                            if ((Operator.compare(context.us().get(this.keys[212]), 1.0) <= 0 ? 0 : 1) != 0) {
                                context.us()
                                        .set(this.keys[265],
                                        ListGetAt.call(context, Caster.toString(context.us().get(this.keys[258])),
                                        RandRange.call(context, 1.0, Caster.toDoubleValue(Operator.minusRef(context.us().get(this.keys[212]), ConstantsDouble._1))), ","));
                            } else {
                                context.us().set(this.keys[265], context.us().get(this.keys[258]));
                            }
                        } else {
                            // keys[262] is set only when the chosen target is still listed.
                            context.us().set(this.keys[262], ConstantsDouble._1);
                        }
                    }
                    if ((Operator.compare(
                            Evaluate.call(context, new Object[]{"d_range_".concat(Caster.toString(context.us().get(this.keys[265])))}),
                            Evaluate.call(context, new Object[]{"a_range_".concat(Caster.toString(context.us().get(this.keys[264])))})) < 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[266], "d");
                        context.us().set(this.keys[267], context.us().get(this.keys[265]));
                        context.us().set(this.keys[237], "a");
                        context.us().set(this.keys[268], context.us().get(this.keys[264]));
                    } else {
                        context.us().set(this.keys[266], "a");
                        context.us().set(this.keys[267], context.us().get(this.keys[264]));
                        context.us().set(this.keys[237], "d");
                        context.us().set(this.keys[268], context.us().get(this.keys[265]));
                    }
                }
            }
        } else {
            // Past keys[211] the first ship is taken from keys[258] at the same position, and its
            // opponent is drawn at random from keys[257].
            if ((Operator.compare(context.us().get(this.keys[260]), context.us().get(this.keys[212])) > 0 ? 0 : 1) != 0) {
                context.us()
                        .set(this.keys[264],
                        ListGetAt.call(context, Caster.toString(context.us().get(this.keys[258])),
                        Caster.toDoubleValue(context.us().get(this.keys[260])), ","));
                context.us().set(this.keys[263], ConstantsDouble._1);
                if ((Operator.compare(context.us().get(this.keys[260]),
                        context.us().get(this.keys[211])) < 0 ? 0 : 1) != 0) {
                    context.us()
                            .set(this.keys[265],
                            ListGetAt.call(context, Caster.toString(context.us().get(this.keys[257])),
                            RandRange.call(context, 1.0, Caster.toDoubleValue(context.us().get(this.keys[211]))), ","));
                    // Here keys[264] holds the d ship and keys[265] the a ship, so the range names
                    // pair up the other way round. Ties still go to the d side.
                    if ((Operator.compare(
                            Evaluate.call(context, new Object[]{"d_range_".concat(Caster.toString(context.us().get(this.keys[264])))}),
                            Evaluate.call(context, new Object[]{"a_range_".concat(Caster.toString(context.us().get(this.keys[265])))})) < 0 ? 0 : 1) != 0) {
                        context.us().set(this.keys[266], "d");
                        context.us().set(this.keys[267], context.us().get(this.keys[264]));
                        context.us().set(this.keys[237], "a");
                        context.us().set(this.keys[268], context.us().get(this.keys[265]));
                    } else {
                        context.us().set(this.keys[266], "a");
                        context.us().set(this.keys[267], context.us().get(this.keys[265]));
                        context.us().set(this.keys[237], "d");
                        context.us().set(this.keys[268], context.us().get(this.keys[264]));
                    }
                    context.us().set(this.keys[262], ConstantsDouble._1);
                }
            }
        }
        // From here on, keys[266] and keys[267] are the side prefix and id of the ship that shoots
        // first. keys[237] and keys[268] are those of its target. keys[269] and keys[270] total
        // the units each of the two loses in this call.
        if ((Operator.compare(context.us().get(this.keys[263]), 1.0) != 0 ? 0 : 1) != 0) {
            context.us().set(this.keys[269], ConstantsDouble._0);
            context.us().set(this.keys[270], ConstantsDouble._0);
            // the first ship fires on the second
            if (((((Operator.compare(
                    Evaluate.call(context,
                    new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(Caster.toString(context.us().get(this.keys[267])))}),
                    0.0) <= 0 ? 0 : 1) != 0 &&
                    (Operator.compare(
                    Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                    Caster.toString(context.us().get(this.keys[267])))}),
                    0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                    (Operator.compare(
                    Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                    Caster.toString(context.us().get(this.keys[268])))}),
                    0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                    (Operator.compare(Evaluate.call(context, new Object[]{"fire_".concat(Caster.toString(context.us().get(this.keys[267])))}),
                    context.us().get(this.keys[261])) >= 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                // The check above requires fire_ to be below keys[261]. Storing keys[261] here
                // therefore limits the ship to one own turn until keys[261] changes.
                context.setVariable("fire_".concat(Caster.toString(context.us().get(this.keys[267]))), context.us().get(this.keys[261]));
                // Units are hull divided by hullori, rounded up, so a damaged unit still counts:
                // hull 250 with hullori 100 gives 3. keys[271] is the shooter's count and scales
                // its damage. keys[272] is the target's count before the hit.
                context.us()
                        .set(this.keys[271],
                        Caster.toRef(Ceiling.call(context,
                        Caster.toDoubleValue(Operator.divRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}),
                        Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hullori_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}))))));
                // This count is taken before the hit, so the loss is this value minus keys[275].
                context.us()
                        .set(this.keys[272],
                        Caster.toRef(Ceiling.call(context,
                        Caster.toDoubleValue(Operator.divRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}),
                        Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hullori_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}))))));
                // a target not yet listed takes a frontal hit, otherwise it is flanked
                if ((Operator.compare(
                        ListFind.call(context, Caster.toString(context.us().get(this.keys[256])),
                        Caster.toString(context.us().get(this.keys[268])), ","), 0.0) != 0 ? 0 : 1) != 0) {
                    // Appending the target id to keys[256] makes every later hit on it through
                    // this check a flank. The list holds bare ids without a side prefix, so an a
                    // ship and a d ship with the same id share one entry.
                    context.us()
                            .set(this.keys[256],
                            ListAppend.call(context, Caster.toString(context.us().get(this.keys[256])),
                            Caster.toString(context.us().get(this.keys[268])), ","));
                    context.us().set(this.keys[273], "<font color=#af5082>fires</font>");
                    // Damage is the sum over the four slots of weapon_n × (1 - shield_n), times
                    // the shooter's unit count. Example: weapon_1 of 10 against shield_1 of 0.25,
                    // other slots 0, with 3 units, gives 10 × 0.75 × 3 = 22.5. A shield of 1
                    // removes that slot's damage, and a shield above 1 makes the term negative.
                    context.us()
                            .set(this.keys[274],
                            Operator.multiplyRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.multiplyRef(
                            Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_1")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_1")}))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_2")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_2")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_3")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_3")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_4")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_4")})))),
                            context.us().get(this.keys[271])));
                } else {
                    // A flank multiplies the same damage by ConstantsDouble._1_9. The 22.5 example
                    // becomes 22.5 × 1.9 = 42.75.
                    context.us().set(this.keys[273], "<font color=#bb5e00>flanks</font>");
                    context.us()
                            .set(this.keys[274],
                            Operator.multiplyRef(Operator.multiplyRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.multiplyRef(
                            Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_1")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_1")}))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_2")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_2")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_3")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_3")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_4")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_4")})))),
                            context.us().get(this.keys[271])), ConstantsDouble._1_9));
                }
                // The units left after the hit are rounded up the same way. With hull 250, hullori
                // 100 and damage 42.75, the result is ceil(2.0725) = 3, so this hit costs the
                // target no unit.
                context.us()
                        .set(this.keys[275],
                        Caster.toRef(Ceiling.call(context,
                        Caster.toDoubleValue(Operator.divRef(Operator.minusRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}), context.us().get(this.keys[274])),
                        Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hullori_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}))))));
                // target destroyed
                if ((Operator.compare(context.us().get(this.keys[275]), 0.0) > 0 ? 0 : 1) != 0) {
                    // Setting rfire_ to keys[261] keeps the destroyed ship out of any return-fire
                    // check while keys[261] is unchanged.
                    context.setVariable("rfire_".concat(Caster.toString(context.us().get(this.keys[268]))), context.us().get(this.keys[261]));
                    // A destroyed target loses every unit it had before the hit.
                    context.us().set(this.keys[270], context.us().get(this.keys[272]));
                    context.setVariable(Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                            Caster.toString(context.us().get(this.keys[268]))), ConstantsDouble._0);
                    // The id is removed from the side's _list2 by position, so it must be in that
                    // list. ListFind returns 0 when it is absent, and 0 is not a valid position
                    // for ListDeleteAt.
                    context.setVariable(
                            Caster.toString(context.us().get(this.keys[237])).concat("_list2"),
                            ListDeleteAt.call(context,
                            Caster.toString(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_list2")})),
                            ListFind.call(context,
                            Caster.toString(
                            Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_list2")})),
                            Caster.toString(context.us().get(this.keys[268])), ","), ","));
                    // keys[260] drops by one only on this path. Destruction in the other exchanges
                    // leaves it as it is.
                    context.us().set(this.keys[260], Operator.minusRef(context.us().get(this.keys[260]), ConstantsDouble._1));
                    // _count and _list2 are both reduced, so they stay in step for this side.
                    context.setVariable(Caster.toString(context.us().get(this.keys[237])).concat("_count"),
                            Operator.minusRef(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_count")}),
                            ConstantsDouble._1));
                    // Clearing keys[262] cancels the destroyed target's own turn below.
                    context.us().set(this.keys[262], ConstantsDouble._0);
                    // Names are escaped through htmlText, while the font tags around them go into
                    // keys[223] as raw HTML.
                    context.us()
                            .set(this.keys[223],
                            Caster.toString(context.us().get(this.keys[223]))
                            .concat(htmlText(context, Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(Caster.toString(
                            context.us().get(this.keys[267])))})).concat("`s ")
                            .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shipname_").concat(
                            Caster.toString(context.us().get(this.keys[267])))}))).concat(" <font color=#af5082>destroys</font> ")
                            .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}))).concat("`s ")
                            .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shipname_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}))).concat("<br>")));
                } else {
                    // The target keeps its reduced hull, and the return-fire unit count below is
                    // computed from it.
                    context.setVariable(Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                            Caster.toString(context.us().get(this.keys[268]))), Operator.minusRef(
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}),
                            context.us().get(this.keys[274])));
                    // Units lost are the count before minus the count after, e.g. 3 - 2 = 1.
                    context.us()
                            .set(this.keys[270], Operator.minusRef(context.us().get(this.keys[272]), context.us().get(this.keys[275])));
                    // the surviving target returns fire
                    if (((((Operator.compare(
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_returnfire_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}),
                            1.0) != 0 ? 0 : 1) != 0 &&
                            (Operator.compare(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_longrange_").concat(
                            Caster.toString(context.us().get(this.keys[267])))}),
                            0.0) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                            (Operator.compare(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(Caster.toString(
                            context.us().get(this.keys[268])))}),
                            0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0 && (Operator.compare(Evaluate.call(context,
                            new Object[]{"rfire_".concat(Caster.toString(context.us().get(this.keys[268])))}),
                            context.us().get(this.keys[261])) >= 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                        // Return fire needs the target's returnfire equal to 1, the shooter's
                        // longrange equal to 0, target weapons above 0 and rfire_ below keys[261].
                        // A shooter with longrange other than 0 never draws return fire. Setting
                        // rfire_ allows this only once per keys[261] value.
                        context.setVariable("rfire_".concat(Caster.toString(context.us().get(this.keys[268]))), context.us().get(this.keys[261]));
                        // Return fire is half the shield-adjusted weapon sum, times the target's
                        // unit count taken from its hull after the hit, with no flank factor.
                        // Example: weapon_1 of 10 against shield_1 of 0.25 with 2 units left gives
                        // 10 × 0.75 / 2 × 2 = 7.5.
                        context.us()
                                .set(this.keys[276],
                                Operator.multiplyRef(Operator.divRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.multiplyRef(
                                Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_1")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_1")}))),
                                Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_2")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_2")})))),
                                Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_3")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_3")})))),
                                Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_4")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_4")})))),
                                ConstantsDouble._2),
                                Caster.toRef(Ceiling.call(context,
                                Caster.toDoubleValue(Operator.divRef(Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(Caster.toString(context.us().get(this.keys[268])))}),
                                Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hullori_").concat(
                                Caster.toString(context.us().get(this.keys[268])))})))))));
                        // The first ship's units left after return fire are rounded up like the
                        // others.
                        context.us()
                                .set(this.keys[277],
                                Caster.toRef(Ceiling.call(context,
                                Caster.toDoubleValue(Operator.divRef(Operator.minusRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}), context.us().get(this.keys[276])),
                                Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hullori_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}))))));
                        if ((Operator.compare(context.us().get(this.keys[277]), 0.0) > 0 ? 0 : 1) != 0) {
                            // Return fire that destroys the first ship counts all of its units as
                            // lost. It also clears keys[262], so the second ship's own turn is
                            // skipped. Unlike the target's destruction above, keys[260] and rfire_
                            // are left alone here.
                            context.us().set(this.keys[269], context.us().get(this.keys[271]));
                            context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                                    Caster.toString(context.us().get(this.keys[267]))), ConstantsDouble._0);
                            context.setVariable(
                                    Caster.toString(context.us().get(this.keys[266])).concat("_list2"),
                                    ListDeleteAt.call(context,
                                    Caster.toString(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_list2")})),
                                    ListFind.call(context,
                                    Caster.toString(
                                    Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_list2")})),
                                    Caster.toString(context.us().get(this.keys[267])), ","), ","));
                            context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_count"),
                                    Operator.minusRef(Evaluate.call(context,
                                    new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_count")}),
                                    ConstantsDouble._1));
                            context.us().set(this.keys[262], ConstantsDouble._0);
                        } else {
                            // Otherwise only the units actually lost to return fire are recorded.
                            context.us()
                                    .set(this.keys[269],
                                    Operator.minusRef(context.us().get(this.keys[271]), context.us().get(this.keys[277])));
                            context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                                    Caster.toString(context.us().get(this.keys[267]))), Operator.minusRef(
                                    Evaluate.call(context,
                                    new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                                    Caster.toString(context.us().get(this.keys[267])))}), context.us().get(this.keys[276])));
                        }
                        // When return fire happens, the report line reads "engages" and the fires
                        // or flanks word in keys[273] is not shown.
                        context.us()
                                .set(this.keys[223],
                                Caster.toString(context.us().get(this.keys[223]))
                                .concat(htmlText(context, Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(Caster.toString(
                                context.us().get(this.keys[267])))})).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}))).concat(" engages ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(Caster.toString(
                                context.us().get(this.keys[268])))}))).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}))).concat("<br>")));
                    } else {
                        context.us()
                                .set(this.keys[223],
                                Caster.toString(context.us().get(this.keys[223]))
                                .concat(htmlText(context, Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(Caster.toString(
                                context.us().get(this.keys[267])))})).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}))).concat(" ")
                                .concat(Caster.toString(context.us().get(this.keys[273])))
                                .concat(" at ").concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}))).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}))).concat("<br>")));
                    }
                }
            }
            // the second ship fires back if it is still in range
            if ((Operator.compare(context.us().get(this.keys[262]), 1.0) != 0 ? 0 : 1) != 0 &&
                    ((((Operator.compare(Evaluate.call(context,
                    new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(Caster.toString(context.us().get(this.keys[268])))}),
                    0.0) <= 0 ? 0 : 1) != 0 &&
                    (Operator.compare(Evaluate.call(context,
                    new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(Caster.toString(context.us().get(this.keys[268])))}),
                    0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                    (Operator.compare(Evaluate.call(context,
                    new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(Caster.toString(context.us().get(this.keys[267])))}),
                    0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                    (Operator.compare(Evaluate.call(context, new Object[]{"fire_".concat(Caster.toString(context.us().get(this.keys[268])))}),
                    context.us().get(this.keys[261])) >= 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                // This is the first turn with the roles swapped: keys[237]/keys[268] now shoot and
                // keys[266]/keys[267] are hit. It runs only with keys[262] still 1, weapons above
                // 0, a target with hull above 0, and the shooter's own fire_ below keys[261].
                // keys[271] and keys[272] are recomputed for the new shooter and target.
                context.setVariable("fire_".concat(Caster.toString(context.us().get(this.keys[268]))), context.us().get(this.keys[261]));
                context.us()
                        .set(this.keys[271],
                        Caster.toRef(Ceiling.call(context,
                        Caster.toDoubleValue(Operator.divRef(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}),
                        Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hullori_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}))))));
                context.us()
                        .set(this.keys[272],
                        Caster.toRef(Ceiling.call(context,
                        Caster.toDoubleValue(Operator.divRef(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}),
                        Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hullori_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}))))));
                // This uses the same keys[256] list, so a first ship already hit once through such
                // a check this call is flanked.
                if ((Operator.compare(ListFind.call(context, Caster.toString(context.us().get(this.keys[256])),
                        Caster.toString(context.us().get(this.keys[267])), ","), 0.0) != 0 ? 0 : 1) != 0) {
                    context.us()
                            .set(this.keys[256],
                            ListAppend.call(context, Caster.toString(context.us().get(this.keys[256])),
                            Caster.toString(context.us().get(this.keys[267])), ","));
                    context.us().set(this.keys[273], "<font color=#af5082>fires</font>");
                    context.us()
                            .set(this.keys[274],
                            Operator.multiplyRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.multiplyRef(
                            Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_1")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_1")}))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_2")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_2")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_3")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_3")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_4")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_4")})))),
                            context.us().get(this.keys[271])));
                } else {
                    context.us().set(this.keys[273], "<font color=#bb5e00>flanks</font>");
                    context.us()
                            .set(this.keys[274],
                            Operator.multiplyRef(Operator.multiplyRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.multiplyRef(
                            Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_1")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_1")}))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_2")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_2")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_3")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_3")})))),
                            Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_weapon_").concat(
                            Caster.toString(context.us().get(this.keys[268]))).concat("_4")}),
                            Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shield_").concat(
                            Caster.toString(context.us().get(this.keys[267]))).concat("_4")})))),
                            context.us().get(this.keys[271])), ConstantsDouble._1_9));
                }
                context.us()
                        .set(this.keys[275],
                        Caster.toRef(Ceiling.call(context,
                        Caster.toDoubleValue(Operator.divRef(Operator.minusRef(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}), context.us().get(this.keys[274])),
                        Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hullori_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}))))));
                if ((Operator.compare(context.us().get(this.keys[275]), 0.0) > 0 ? 0 : 1) != 0) {
                    context.setVariable("rfire_".concat(Caster.toString(context.us().get(this.keys[267]))), context.us().get(this.keys[261]));
                    // Here keys[269] is set to the first ship's unit count before this hit, which
                    // replaces any loss stored in it earlier. The survive branch below adds to it
                    // instead.
                    context.us().set(this.keys[269], context.us().get(this.keys[272]));
                    context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                            Caster.toString(context.us().get(this.keys[267]))), ConstantsDouble._0);
                    context.setVariable(
                            Caster.toString(context.us().get(this.keys[266])).concat("_list2"),
                            ListDeleteAt.call(context,
                            Caster.toString(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_list2")})),
                            ListFind.call(context,
                            Caster.toString(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_list2")})),
                            Caster.toString(context.us().get(this.keys[267])), ","), ","));
                    context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_count"), Operator.minusRef(
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_count")}),
                            ConstantsDouble._1));
                    context.us()
                            .set(this.keys[223],
                            Caster.toString(context.us().get(this.keys[223]))
                            .concat(htmlText(context, Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(Caster.toString(
                            context.us().get(this.keys[268])))})).concat("`s ")
                            .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shipname_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}))).concat(" <font color=#af5082>destroys</font> ")
                            .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(Caster.toString(
                            context.us().get(this.keys[267])))}))).concat("`s ")
                            .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shipname_").concat(
                            Caster.toString(context.us().get(this.keys[267])))}))).concat("<br>")));
                } else {
                    context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                            Caster.toString(context.us().get(this.keys[267]))), Operator.minusRef(
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                            Caster.toString(context.us().get(this.keys[267])))}), context.us().get(this.keys[274])));
                    // Losses from this turn are added to what return fire already cost the first
                    // ship.
                    context.us()
                            .set(this.keys[269], Operator.plusRef(context.us().get(this.keys[269]),
                            Operator.minusRef(context.us().get(this.keys[272]), context.us().get(this.keys[275]))));
                    // The return-fire rules are the same with the sides swapped. The first ship
                    // needs returnfire equal to 1 and its own rfire_ below keys[261], and the
                    // second ship's longrange must be 0.
                    if (((((Operator.compare(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_returnfire_").concat(
                            Caster.toString(context.us().get(this.keys[267])))}),
                            1.0) != 0 ? 0 : 1) != 0 &&
                            (Operator.compare(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_longrange_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}),
                            0.0) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                            (Operator.compare(Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(Caster.toString(
                            context.us().get(this.keys[267])))}),
                            0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0 &&
                            (Operator.compare(Evaluate.call(context, new Object[]{"rfire_".concat(
                            Caster.toString(context.us().get(this.keys[267])))}),
                            context.us().get(this.keys[261])) >= 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                        context.setVariable("rfire_".concat(Caster.toString(context.us().get(this.keys[267]))), context.us().get(this.keys[261]));
                        // Half strength again, scaled by the second ship's units left after this
                        // hit.
                        context.us()
                                .set(this.keys[276],
                                Operator.multiplyRef(Operator.divRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.multiplyRef(
                                Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_1")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_1")}))),
                                Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_2")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_2")})))),
                                Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_3")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_3")})))),
                                Operator.multiplyRef(Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_weapon_").concat(
                                Caster.toString(context.us().get(this.keys[267]))).concat("_4")}),
                                Operator.minusRef(ConstantsDouble._1, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shield_").concat(
                                Caster.toString(context.us().get(this.keys[268]))).concat("_4")})))),
                                ConstantsDouble._2),
                                Caster.toRef(Ceiling.call(context,
                                Caster.toDoubleValue(Operator.divRef(Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hull_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}),
                                Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_hullori_").concat(
                                Caster.toString(context.us().get(this.keys[267])))})))))));
                        context.us()
                                .set(this.keys[277],
                                Caster.toRef(Ceiling.call(context,
                                Caster.toDoubleValue(Operator.divRef(Operator.minusRef(Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}), context.us().get(this.keys[276])),
                                Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hullori_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}))))));
                        if ((Operator.compare(context.us().get(this.keys[277]), 0.0) > 0 ? 0 : 1) != 0) {
                            // Destruction replaces the stored loss for the second ship with its
                            // full count before the shot.
                            context.us().set(this.keys[270], context.us().get(this.keys[271]));
                            context.setVariable(Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                                    Caster.toString(context.us().get(this.keys[268]))), ConstantsDouble._0);
                            context.setVariable(
                                    Caster.toString(context.us().get(this.keys[237])).concat("_list2"),
                                    ListDeleteAt.call(context,
                                    Caster.toString(
                                    Evaluate.call(context,
                                    new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_list2")})),
                                    ListFind.call(context,
                                    Caster.toString(
                                    Evaluate.call(context,
                                    new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_list2")})),
                                    Caster.toString(context.us().get(this.keys[268])), ","), ","));
                            context.setVariable(
                                    Caster.toString(context.us().get(this.keys[237])).concat("_count"),
                                    Operator.minusRef(
                                    Evaluate.call(context,
                                    new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_count")}),
                                    ConstantsDouble._1));
                        } else {
                            // A survivor's losses are added to what it lost earlier in this call.
                            context.us()
                                    .set(this.keys[270], Operator.plusRef(context.us().get(this.keys[270]),
                                    Operator.minusRef(context.us().get(this.keys[271]), context.us().get(this.keys[277]))));
                            context.setVariable(Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                                    Caster.toString(context.us().get(this.keys[268]))), Operator.minusRef(
                                    Evaluate.call(context,
                                    new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_hull_").concat(
                                    Caster.toString(context.us().get(this.keys[268])))}), context.us().get(this.keys[276])));
                        }
                        context.us()
                                .set(this.keys[223],
                                Caster.toString(context.us().get(this.keys[223]))
                                .concat(htmlText(context, Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(Caster.toString(
                                context.us().get(this.keys[268])))})).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}))).concat(" engages ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(Caster.toString(
                                context.us().get(this.keys[267])))}))).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}))).concat("<br>")));
                    } else {
                        context.us()
                                .set(this.keys[223],
                                Caster.toString(context.us().get(this.keys[223]))
                                .concat(htmlText(context, Evaluate.call(context,
                                new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(Caster.toString(
                                context.us().get(this.keys[268])))})).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[268])))}))).concat(" ")
                                .concat(Caster.toString(context.us().get(this.keys[273])))
                                .concat(" at ").concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}))).concat("`s ")
                                .concat(htmlText(context, Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_shipname_").concat(
                                Caster.toString(context.us().get(this.keys[267])))}))).concat("<br>")));
                    }
                }
            }
            // report losses and credit captured units
            if ((Operator.compare(context.us().get(this.keys[269]), 0.0) <= 0 ? 0 : 1) != 0) {
                // A ship's losses are multiplied by its opponent's capture factor, truncated
                // toward zero by Fix, and added to the losing ship's own _captured_ counter. This
                // happens only when the opponent's capture is above 0 and the losing ship's
                // capture is exactly 0. Example: 5 units lost against capture 0.3 adds Fix(1.5) =
                // 1.
                if (((Operator.compare(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_capture_").concat(Caster.toString(context.us().get(this.keys[268])))}),
                        0.0) <= 0 ? 0 : 1) != 0 &&
                        (Operator.compare(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_capture_").concat(
                        Caster.toString(context.us().get(this.keys[267])))}),
                        0.0) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                    context.setVariable(Caster.toString(context.us().get(this.keys[266])).concat("_captured_").concat(
                            Caster.toString(context.us().get(this.keys[267]))), Operator.plusRef(
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_captured_").concat(
                            Caster.toString(context.us().get(this.keys[267])))}),
                            Caster.toRef(Fix.call(context,
                            Caster.toDoubleValue(Operator.multiplyRef(context.us().get(this.keys[269]),
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_capture_").concat(
                            Caster.toString(context.us().get(this.keys[268])))})))))));
                }
                // The loss line is appended whether or not anything was captured.
                context.us()
                        .set(this.keys[223],
                        Caster.toString(context.us().get(this.keys[223]))
                        .concat(" ".concat(htmlText(context,
                        Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_nic_").concat(
                        Caster.toString(context.us().get(this.keys[267])))})))
                        .concat(" lost ").concat(Caster.toString(context.us().get(this.keys[269]))).concat(" units ")));
            }
            if ((Operator.compare(context.us().get(this.keys[270]), 0.0) <= 0 ? 0 : 1) != 0) {
                // The same capture rule applies to the second ship's losses, using the first
                // ship's capture factor.
                if (((Operator.compare(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_capture_").concat(Caster.toString(context.us().get(this.keys[267])))}),
                        0.0) <= 0 ? 0 : 1) != 0 &&
                        (Operator.compare(Evaluate.call(context,
                        new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_capture_").concat(
                        Caster.toString(context.us().get(this.keys[268])))}),
                        0.0) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                    context.setVariable(Caster.toString(context.us().get(this.keys[237])).concat("_captured_").concat(
                            Caster.toString(context.us().get(this.keys[268]))), Operator.plusRef(
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_captured_").concat(
                            Caster.toString(context.us().get(this.keys[268])))}),
                            Caster.toRef(Fix.call(context,
                            Caster.toDoubleValue(Operator.multiplyRef(context.us().get(this.keys[270]),
                            Evaluate.call(context,
                            new Object[]{Caster.toString(context.us().get(this.keys[266])).concat("_capture_").concat(
                            Caster.toString(context.us().get(this.keys[267])))})))))));
                }
                context.us()
                        .set(this.keys[223],
                        Caster.toString(context.us().get(this.keys[223]))
                        .concat(" ".concat(htmlText(context,
                        Evaluate.call(context, new Object[]{Caster.toString(context.us().get(this.keys[237])).concat("_nic_").concat(
                        Caster.toString(context.us().get(this.keys[268])))})))
                        .concat(" lost ").concat(Caster.toString(context.us().get(this.keys[270]))).concat(" units ")));
            }
            // A spacer line closes every resolved pairing, with keys[29] as the path prefix of the
            // image.
            context.us()
                    .set(this.keys[223],
                    Caster.toString(context.us().get(this.keys[223]))
                    .concat("<img src=".concat(Caster.toString(context.us().get(this.keys[29])))
                    .concat("sp_.gif height=5><br>")));
        }
    }

    /**
     * Converts any value to a string and escapes it with HTMLEditFormat, so markup characters in
     * names appear as text in the report instead of being read as tags.
     */
    private static String htmlText(PageContext context, Object value) throws Throwable {
        return HTMLEditFormat.call(context, Caster.toString(value));
    }

    /**
     * Every variable access in call_000021 indexes into this array, so it must be filled before
     * that method runs.
     */
    private Collection.Key[] keys;
}
