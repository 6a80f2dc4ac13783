/*
 * Renders an income report page on Lucee. It first stops with a notice unless IHASRUNFLAG exists,
 * then derives goods and income figures from session and application values, stores them through
 * us(), and writes them out as HTML tables. Every figure is computed before any table is written,
 * so later rows read values set earlier in call; the cap on GOOD_I, for instance, must run before
 * TOTALIN adds it up. Each label is found by joining a name such as application.langc848_ with the
 * XW value and passing it to Evaluate. The keys array that initKeys builds in the constructor
 * supplies every scope name by its position.
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * A single page class whose work is all in call. It has no user functions or threads, so the
 * function and thread hooks further down do nothing.
 */
public final class f_ec_income_cfm$cf extends PageImpl
{

    /**
     * initKeys runs first because call indexes keys[n] directly, and an unfilled array would fail
     * on the first scope lookup.
     */
    public f_ec_income_cfm$cf(PageSource pagesource)
    {
        initKeys();
        // Both arrays are empty, which is what lets udfCall and udfDefaultValue stay trivial.
        imports = new ImportDefintion[0];
        udfs = new UDFProperties[0];
        setPageSource(pagesource);
    }

    public final long getVersion()
    {
        return -3667992527742311643L;
    }

    /**
     * Returns a new empty array rather than the imports field; the page declares no imports either
     * way.
     */
    public final ImportDefintion[] getImportDefintions()
    {
        return new ImportDefintion[0];
    }

    public final long getSourceLastModified()
    {
        return 1584228864923L;
    }

    public final long getSourceLength()
    {
        return 6177L;
    }

    public final long getCompileTime()
    {
        return 1586425318836L;
    }

    public final int getHash()
    {
        return -2108893607;
    }

    /**
     * Produces the whole response and returns null. Page state is read from the session and
     * application scopes and written through us(), so the two rendering blocks depend on the
     * assignments made before them.
     */
    public final Object call(PageContext pagecontext)
        throws Throwable
    {
        // Only runs when included by a page that sets IHASRUNFLAG
        if(Operator.compare(ParameterExists.call(pagecontext, "IHASRUNFLAG"), "NO") == 0)
        {
            // outputStart is paired with outputEnd in finally, so output stays balanced even if
            // the write throws.
            pagecontext.outputStart();
            try
            {
                pagecontext.write("Direct access violation");
            }
            finally
            {
                pagecontext.outputEnd();
            }
            // The abort tag object comes from the page context's pool and must be handed back with
            // reuse in the finally block below, whether or not the abort throws.
            Abort abort = (Abort)((PageContextImpl)pagecontext).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_ec_income.cfm:1");
            try
            {
                abort.doStartTag();
                // When the tag asks to skip the page, a page-scoped Abort exception is thrown.
                // This ends the request before any figure is computed, so only the notice is sent.
                if(abort.doEndTag() == Tag.SKIP_PAGE)
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
            finally
            {
                ((PageContextImpl)pagecontext).reuse(abort);
            }
        }
        pagecontext.write("\r\n\r\n\r\n\r\n");
        // Income figures: goods limit, goods produced, total income and net result
        if(Operator.compare(pagecontext.sessionScope().get(keys[0]), 6D) >= 0)
        {
            if(Operator.compare(pagecontext.sessionScope().get(keys[1]), 3D) == 0)
                pagecontext.us().set(keys[2], Caster.toRef(Fix.call(pagecontext, Caster.toDoubleValue(Operator.divRef(pagecontext.sessionScope().get(keys[3]), ConstantsDouble._80)))));
            else
                pagecontext.us().set(keys[2], Caster.toRef(Fix.call(pagecontext, Caster.toDoubleValue(Operator.divRef(pagecontext.sessionScope().get(keys[3]), ConstantsDouble._10)))));
        }
        else
        {
            pagecontext.us().set(keys[2], ConstantsDouble._0);
        }
        // GOOD_I is the raw product of COL_INDUSTRY_I and the application price S_GC_GOOD_PRICE;
        // it is clamped a few lines down.
        pagecontext.us().set(keys[4], Operator.multiplyRef(pagecontext.sessionScope().get(keys[5]), pagecontext.applicationScope().get(keys[6])));
        // GOOD_O adds two truncated parts, looked up per race: fix(COL_POP times the race's _good
        // value divided by 10) and fix(COL_COMMERCIAL times the race's _commercial value times 2).
        // With COL_POP 1000, a good value of 2, COL_COMMERCIAL 5 and a commercial value of 3, this
        // is 200 + 30 = 230.
        pagecontext.us().set(keys[7], Operator.plusRef(
            Caster.toRef(Fix.call(pagecontext, Caster.toDoubleValue(Operator.divRef(Operator.multiplyRef(pagecontext.sessionScope().get(keys[3]), Evaluate.call(pagecontext, new Object[] {
                "application.s_getvalue_race_".concat(Caster.toString(pagecontext.sessionScope().get(keys[1]))).concat("_good")
            })), ConstantsDouble._10)))),
            Caster.toRef(Fix.call(pagecontext, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(pagecontext.sessionScope().get(keys[8]), Evaluate.call(pagecontext, new Object[] {
                "application.s_getvalue_race_".concat(Caster.toString(pagecontext.sessionScope().get(keys[1]))).concat("_commercial")
            })), ConstantsDouble._2))))));
        // Clamps GOOD_I to COL_POP10. With COL_INDUSTRY_I 40 and a price of 3, the product 120 is
        // cut to a limit of 100. When MENULVL is below 6 the limit is 0, so a positive GOOD_I
        // drops to 0.
        if(Operator.compare(pagecontext.us().get(keys[4]), pagecontext.us().get(keys[2])) > 0)
            pagecontext.us().set(keys[4], pagecontext.us().get(keys[2]));
        // TOTALIN must be summed after the clamp, or the displayed total would not match the
        // GOOD_I row shown in the report.
        pagecontext.us().set(keys[9], Operator.plusRef(Operator.plusRef(pagecontext.sessionScope().get(keys[10]), pagecontext.sessionScope().get(keys[11])), pagecontext.us().get(keys[4])));
        // NETPL begins as total income less SHIPUPKEEP. It is reduced again below when CREDIT is
        // negative.
        pagecontext.us().set(keys[12], Operator.minusRef(pagecontext.us().get(keys[9]), pagecontext.sessionScope().get(keys[13])));
        // A zero or positive CREDIT leaves DEBT unset on this path, and that decides whether the
        // debt row appears later.
        if(Operator.compare(pagecontext.sessionScope().get(keys[14]), 0.0D) < 0)
        {
            // DEBT is CREDIT times ConstantsDouble.__1 times 0.0005. The 0.0005 factor turns a
            // balance of 20000 in magnitude into 10.
            pagecontext.us().set(keys[15], Operator.multiplyRef(Operator.multiplyRef(pagecontext.sessionScope().get(keys[14]), ConstantsDouble.__1), Caster.toDouble(0.0005)));
            // NETPL is reduced by that DEBT, so the net line shown later already includes it.
            pagecontext.us().set(keys[12], Operator.minusRef(pagecontext.us().get(keys[12]), pagecontext.us().get(keys[15])));
        }
        pagecontext.write("\r\n\r\n");
        pagecontext.outputStart();
        try
        {
            // Each label from here on is resolved at render time through Evaluate. A missing
            // application variable for the current XW value raises an error partway through the
            // table.
            pagecontext.write("\r\n<font class=ft>");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc848_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write("</font><br><br>\r\n<table width=50%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td align=right nowrap> &nbsp; ");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc849_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write(" &nbsp; </td><td align=right nowrap> &nbsp; $ ");
            // Every figure in the report is formatted with this same NumberFormat mask.
            pagecontext.write(NumberFormat.call(pagecontext, pagecontext.sessionScope().get(keys[14]), "_,_,_,_,_,_,_,_,_,_"));
            pagecontext.write(" &nbsp; </td></tr>\r\n<tr class=tb1><td align=right nowrap> &nbsp; ");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc850_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write(" &nbsp; </td><td align=right nowrap> &nbsp; ");
            pagecontext.write(NumberFormat.call(pagecontext, pagecontext.sessionScope().get(keys[17]), "_,_,_,_,_,_,_,_,_,_"));
            pagecontext.write(" &nbsp; </td></tr>\r\n<tr class=tb1><td align=right nowrap> &nbsp; ");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc864_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write(" &nbsp; </td><td align=right nowrap> &nbsp; ");
            pagecontext.write(NumberFormat.call(pagecontext, pagecontext.sessionScope().get(keys[18]), "_,_,_,_,_,_,_,_,_,_"));
            pagecontext.write(" &nbsp; </td></tr>\r\n</table></td></tr></table>\r\n\r\n<img src=");
            // The IDIR value is used as a prefix for image paths such as sp_.gif, so it needs to
            // end with whatever separator the path requires.
            pagecontext.write(Caster.toString(pagecontext.us().get(keys[19])));
            pagecontext.write("sp_.gif height=10><br>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc851_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=");
            pagecontext.write(Caster.toString(pagecontext.us().get(keys[19])));
            pagecontext.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td width=36%></td><td width=32%>");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc852_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write("</td><td width=32%>");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc853_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write("</td></tr>\r\n");
            // The production table grows with MENULVL. Level 5 or higher adds two rows and level 6
            // or higher adds a third, so below 5 only the header row appears.
            if(Operator.compare(pagecontext.sessionScope().get(keys[0]), 5D) >= 0)
            {
                pagecontext.write("<tr class=tb1 align=right><td>&nbsp;");
                pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                    "application.langc850_".concat(Caster.toString(pagecontext.us().get(keys[16])))
                })));
                pagecontext.write("&nbsp;</td><td>");
                // COL_FOOD_I fills the first column of both level-5 rows. The second column holds
                // the COL_POP10 limit and then COL_INDUSTRY_I.
                pagecontext.write(NumberFormat.call(pagecontext, pagecontext.sessionScope().get(keys[20]), "_,_,_,_,_,_,_,_,_,_"));
                pagecontext.write("&nbsp;</td><td>");
                pagecontext.write(NumberFormat.call(pagecontext, pagecontext.us().get(keys[2]), "_,_,_,_,_,_,_,_,_,_"));
                pagecontext.write("&nbsp;</td></tr>\r\n<tr class=tb1 align=right><td>&nbsp;");
                pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                    "application.langc854_".concat(Caster.toString(pagecontext.us().get(keys[16])))
                })));
                pagecontext.write("&nbsp;</td><td>");
                pagecontext.write(NumberFormat.call(pagecontext, pagecontext.sessionScope().get(keys[20]), "_,_,_,_,_,_,_,_,_,_"));
                pagecontext.write("&nbsp;</td><td>");
                pagecontext.write(NumberFormat.call(pagecontext, pagecontext.sessionScope().get(keys[5]), "_,_,_,_,_,_,_,_,_,_"));
                pagecontext.write("&nbsp;</td></tr>");
            }
            pagecontext.write("\r\n");
            if(Operator.compare(pagecontext.sessionScope().get(keys[0]), 6D) >= 0)
            {
                pagecontext.write("\r\n<tr class=tb1 align=right><td>&nbsp;");
                pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                    "application.langc864_".concat(Caster.toString(pagecontext.us().get(keys[16])))
                })));
                pagecontext.write("&nbsp;</td><td>");
                pagecontext.write(NumberFormat.call(pagecontext, Caster.toRef(Fix.call(pagecontext, Caster.toDoubleValue(pagecontext.sessionScope().get(keys[5])))), "_,_,_,_,_,_,_,_,_,_"));
                pagecontext.write("&nbsp;</td><td>");
                // GOOD_O appears only in this level-6 row; it plays no part in TOTALIN or NETPL.
                pagecontext.write(NumberFormat.call(pagecontext, pagecontext.us().get(keys[7]), "_,_,_,_,_,_,_,_,_,_"));
                pagecontext.write("&nbsp;</td></tr>");
            }
            pagecontext.write("\r\n</table></td></tr></table>\r\n<br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc855_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=");
            pagecontext.write(Caster.toString(pagecontext.us().get(keys[19])));
            pagecontext.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td width=36%></td><td width=32%>");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc856_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write("</td><td width=32%>");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc857_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write("</td></tr>\r\n<tr class=tb1 align=right><td>&nbsp;");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc858_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write("&nbsp;</td><td>");
            // Income rows put values in the middle column and leave the last one empty. The upkeep
            // and debt rows do the reverse, so the two columns can be totalled separately.
            pagecontext.write(NumberFormat.call(pagecontext, pagecontext.sessionScope().get(keys[10]), "_,_,_,_,_,_,_,_,_,_"));
            pagecontext.write("&nbsp;</td><td></td></tr>\r\n<tr class=tb1 align=right><td>&nbsp;");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc859_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write("&nbsp;</td><td>");
            pagecontext.write(NumberFormat.call(pagecontext, pagecontext.sessionScope().get(keys[11]), "_,_,_,_,_,_,_,_,_,_"));
            pagecontext.write("&nbsp;</td><td></td></tr>\r\n<tr class=tb1 align=right><td>&nbsp;");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc860_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            // The asterisk after this label points to the footnote written at the end of the
            // table.
            pagecontext.write("*&nbsp;</td><td>");
            // This is the clamped GOOD_I, the same value that went into TOTALIN.
            pagecontext.write(NumberFormat.call(pagecontext, pagecontext.us().get(keys[4]), "_,_,_,_,_,_,_,_,_,_"));
            pagecontext.write("&nbsp;</td><td></td></tr>\r\n<tr class=tb1 align=right><td>&nbsp;");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc861_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write("&nbsp;</td><td></td><td>");
            pagecontext.write(NumberFormat.call(pagecontext, pagecontext.sessionScope().get(keys[13]), "_,_,_,_,_,_,_,_,_,_"));
            pagecontext.write("&nbsp;</td></tr>\r\n");
            // The check is whether DEBT exists, not whether it is positive. The calculation above
            // sets it only when CREDIT is negative, which matches when this debt row is wanted.
            if(ParameterExists.call(pagecontext, "DEBT"))
            {
                pagecontext.write("\r\n<tr class=tb1 align=right><td>&nbsp;<b><font color=red>");
                pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                    "application.langc862_".concat(Caster.toString(pagecontext.us().get(keys[16])))
                })));
                pagecontext.write("</font></b>&nbsp;</td><td></td><td>");
                pagecontext.write(NumberFormat.call(pagecontext, pagecontext.us().get(keys[15]), "_,_,_,_,_,_,_,_,_,_"));
                pagecontext.write("&nbsp;</td></tr>\r\n");
            }
            pagecontext.write("\r\n<tr class=tb1><td colspan=3><img src=");
            pagecontext.write(Caster.toString(pagecontext.us().get(keys[19])));
            pagecontext.write("sp_.gif height=2></td></tr>\r\n<tr class=tb1 align=right><td></td><td>");
            // The totals row sets TOTALIN against SHIPUPKEEP. DEBT is not added to the right-hand
            // column, though it has already been taken out of NETPL.
            pagecontext.write(NumberFormat.call(pagecontext, pagecontext.us().get(keys[9]), "_,_,_,_,_,_,_,_,_,_"));
            pagecontext.write("&nbsp;</td><td>");
            pagecontext.write(NumberFormat.call(pagecontext, pagecontext.sessionScope().get(keys[13]), "_,_,_,_,_,_,_,_,_,_"));
            pagecontext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td colspan=3><img src=");
            pagecontext.write(Caster.toString(pagecontext.us().get(keys[19])));
            pagecontext.write("sp_.gif height=2></td></tr>\r\n<tr class=tb0 align=right><td colspan=2 align=right>");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langc863_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write("&nbsp;</td><td><b>");
            // A NETPL below zero opens a red font. Zero or above opens a green font with a plus
            // sign, so a result of exactly 0 prints as "+ 0".
            if(Operator.compare(pagecontext.us().get(keys[12]), 0.0D) < 0)
                pagecontext.write("<font color=red>");
            else
                pagecontext.write("<font color=#00ff40>+");
            pagecontext.write(" ");
            pagecontext.write(NumberFormat.call(pagecontext, pagecontext.us().get(keys[12]), "_,_,_,_,_,_,_,_,_,_"));
            pagecontext.write("</font></b>&nbsp;</td></tr>\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n<font class=fs color=silver>*");
            pagecontext.write(Caster.toString(Evaluate.call(pagecontext, new Object[] {
                "application.langd355_".concat(Caster.toString(pagecontext.us().get(keys[16])))
            })));
            pagecontext.write("</font>\r\n\r\n");
        }
        finally
        {
            pagecontext.outputEnd();
        }
        pagecontext.write("\r\n");
        // A separate output block writes the fixed help link after the report.
        pagecontext.outputStart();
        try
        {
            pagecontext.write("<br><br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br><a href=/wiki/?/v/Income target=_blank><img src=");
            pagecontext.write(Caster.toString(pagecontext.us().get(keys[19])));
            pagecontext.write("b_arrowright.gif> Income</a></td></tr></table><br>");
        }
        finally
        {
            pagecontext.outputEnd();
        }
        return null;
    }

    /**
     * There are no user functions in this page (udfs is empty), so nothing is dispatched here and
     * null is returned.
     */
    public final Object udfCall(PageContext pagecontext, UDF udf, int functionIndex)
        throws Throwable
    {
        return null;
    }

    public final void threadCall(PageContext pagecontext, int threadIndex)
        throws Throwable
    {
    }

    /**
     * The caller's default is returned unchanged, since no function argument here defines its own.
     */
    public final Object udfDefaultValue(PageContext pagecontext, int functionIndex, int argumentIndex, Object defaultValue)
    {
        return defaultValue;
    }

    /**
     * Positions in this array are the indices call uses, such as keys[12] for NETPL and keys[16]
     * for XW. A new key must be appended at the end, because inserting one would shift every later
     * index.
     */
    private final void initKeys()
    {
        keys = (new Collection.Key[] {
            KeyImpl.intern("MENULVL"), KeyImpl.intern("RACE"), KeyImpl.intern("COL_POP10"), KeyImpl.intern("COL_POP"), KeyImpl.intern("GOOD_I"), KeyImpl.intern("COL_INDUSTRY_I"), KeyImpl.intern("S_GC_GOOD_PRICE"), KeyImpl.intern("GOOD_O"), KeyImpl.intern("COL_COMMERCIAL"), KeyImpl.intern("TOTALIN"), 
            KeyImpl.intern("COL_POP_I"), KeyImpl.intern("COL_COMMERCIAL_I"), KeyImpl.intern("NETPL"), KeyImpl.intern("SHIPUPKEEP"), KeyImpl.intern("CREDIT"), KeyImpl.intern("DEBT"), KeyImpl.intern("XW"), KeyImpl.intern("FOOD"), KeyImpl.intern("GOOD"), KeyImpl.intern("IDIR"), 
            KeyImpl.intern("COL_FOOD_I")
        });
    }

    private final ImportDefintion imports[];
    private Collection.Key keys[];
    private CIPage subs[];
}
