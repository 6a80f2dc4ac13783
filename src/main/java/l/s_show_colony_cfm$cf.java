/*
 * Stores the label and message strings used for a colony table in the application scope each time
 * the page runs, plus the number 1 under its first key. The constructor builds the 24 interned
 * keys before anything else, and call writes one value per key between two cfsetting tags, the
 * first turning output-only mode on and the second turning it off. Because the values are plain
 * assignments, each run overwrites the same shared entries with the same text. The page has no
 * functions or threads, so those hooks return null or the given default.
 */
package l;

import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class s_show_colony_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    /**
     * Keys pair with values by position: index 0 takes the number 1, indexes 1 to 23 take text.
     * Inserting a key here without shifting every later index in call would attach each following
     * label to the wrong name.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;
    
    public s_show_colony_cfm$cf(PageSource ps) {
        // initKeys must come first, since call indexes keys directly and would fail on a null
        // array.
        this.initKeys();
        this.imports = new ImportDefintion[0];
        this.udfs = new UDFProperties[0];
        this.setPageSource(ps);
    }
    
    public final long getVersion() {
        return -3667992527742311643L;
    }
    
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }
    
    public final long getSourceLastModified() {
        return 1584230036413L;
    }
    
    public final long getSourceLength() {
        return 1680L;
    }
    
    public final long getCompileTime() {
        return 1586422119498L;
    }
    
    public final int getHash() {
        return 1546726034;
    }
    
    public final Object call(final PageContext pc) throws Throwable {
        // The Setting tag is taken from the page context's pool and always returned in the finally
        // block, even when doEndTag leads to an Abort.
        Setting setting = (Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/s_show_colony.cfm:1");
        try {
            setting.hasBody(false);
            setting.setEnablecfoutputonly("yes");
            setting.doStartTag();
            // SKIP_PAGE stops the page here with a page-scoped Abort, so none of the label entries
            // below are written on that path.
            if (setting.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            ((PageContextImpl)pc).reuse(setting);
        }
        pc.write("\r\n\r\n");
        if (true) {
            // Application scope is shared by all requests of the application, so these values are
            // visible to other pages as soon as this run sets them.
            pc.applicationScope().set(this.keys[0], ConstantsDouble._1);
            // This entry is the message for an empty colony list rather than a column heading.
            pc.applicationScope().set(this.keys[1], "You don't have any colonies !");
            pc.applicationScope().set(this.keys[2], "Summary");
            pc.applicationScope().set(this.keys[3], "Infrastructure");
            pc.applicationScope().set(this.keys[4], "Consumption");
            pc.applicationScope().set(this.keys[5], "Name");
            pc.applicationScope().set(this.keys[6], "Class");
            pc.applicationScope().set(this.keys[7], "Pop");
            pc.applicationScope().set(this.keys[8], "Max Pop");
            pc.applicationScope().set(this.keys[9], "Loyalty");
            pc.applicationScope().set(this.keys[10], "Land");
            pc.applicationScope().set(this.keys[11], "Ore");
            pc.applicationScope().set(this.keys[12], "Mineral");
            pc.applicationScope().set(this.keys[13], "Housing");
            // Some labels carry HTML line breaks so a header splits across two lines when shown in
            // a page; here "Comm-" and "ercial" land on separate lines.
            pc.applicationScope().set(this.keys[14], "Comm-<Br>ercial");
            pc.applicationScope().set(this.keys[15], "Agri-<br>culture");
            pc.applicationScope().set(this.keys[16], "Industry");
            pc.applicationScope().set(this.keys[17], "Mining");
            pc.applicationScope().set(this.keys[18], "Food Prod.");
            pc.applicationScope().set(this.keys[19], "Goods Prod.");
            pc.applicationScope().set(this.keys[20], "Food Req.");
            pc.applicationScope().set(this.keys[21], "Goods Req.");
            pc.applicationScope().set(this.keys[22], "Total");
            // The last entry is a full explanatory sentence rather than a short heading, so
            // whatever shows it must allow for long text.
            pc.applicationScope().set(this.keys[23], "Border Colony. Border Colonies will be the first group of colonies to be invaded. These colonies are usually newly discovered or conquered colonies which are located on the outskirts of your empire.");
        }
        pc.write("\r\n\r\n");
        // The closing cfsetting turns output-only mode off again; without it that mode would stay
        // on for whatever follows in the same request.
        setting = (Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/s_show_colony.cfm:30");
        try {
            setting.hasBody(false);
            setting.setEnablecfoutputonly("no");
            setting.doStartTag();
            if (setting.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            ((PageContextImpl)pc).reuse(setting);
        }
        pc.write("\r\n\r\n\r\n");
        return null;
    }
    
    /**
     * With no functions declared, udfCall returns null for any index and udfDefaultValue passes
     * the caller's default back untouched.
     */
    public final Object udfCall(final PageContext pageContext, final UDF udf, final int functionIndex) throws Throwable {
        return null;
    }
    
    public final void threadCall(final PageContext pageContext, final int threadIndex) throws Throwable {
    }
    
    public final Object udfDefaultValue(final PageContext pc, final int functionIndex, final int argumentIndex, final Object defaultValue) {
        return defaultValue;
    }
    
    private final void initKeys() {
        // Twenty-four keys, indexes 0 to 23, in the same order as the assignments in call.
        this.keys = new Collection.Key[] { KeyImpl.intern("EN_S_SHOW_COLONY"), KeyImpl.intern("EN_S_SHOW_COLONY_NOCOLONIES"), KeyImpl.intern("EN_S_SHOW_COLONY_SUMMARY"), KeyImpl.intern("EN_S_SHOW_COLONY_INFRASTRUCTURE"), KeyImpl.intern("EN_S_SHOW_COLONY_CONSUMPTION"), KeyImpl.intern("EN_S_SHOW_COLONY_NAME"), KeyImpl.intern("EN_S_SHOW_COLONY_CLASS"), KeyImpl.intern("EN_S_SHOW_COLONY_POP"), KeyImpl.intern("EN_S_SHOW_COLONY_MAXPOP"), KeyImpl.intern("EN_S_SHOW_COLONY_LOYALTY"), KeyImpl.intern("EN_S_SHOW_COLONY_LAND"), KeyImpl.intern("EN_S_SHOW_COLONY_ORE"), KeyImpl.intern("EN_S_SHOW_COLONY_MINERAL"), KeyImpl.intern("EN_S_SHOW_COLONY_HOUSING"), KeyImpl.intern("EN_S_SHOW_COLONY_COMMERCIAL"), KeyImpl.intern("EN_S_SHOW_COLONY_AGRICULTURE"), KeyImpl.intern("EN_S_SHOW_COLONY_INDUSTRY"), KeyImpl.intern("EN_S_SHOW_COLONY_MINING"), KeyImpl.intern("EN_S_SHOW_COLONY_FOODPROD"), KeyImpl.intern("EN_S_SHOW_COLONY_GOODSPROD"), KeyImpl.intern("EN_S_SHOW_COLONY_FOODREQ"), KeyImpl.intern("EN_S_SHOW_COLONY_GOODSREQ"), KeyImpl.intern("EN_S_SHOW_COLONY_TOTAL"), KeyImpl.intern("EN_S_SHOW_COLONY_BORDERCOLONY") };
    }
}
