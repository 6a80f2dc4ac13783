/*
 * Stores a fixed set of menu label strings ("Server", "Top 20", "Near Me", "Most Planets") and the
 * number 1 in the application scope each time the page runs. The constructor fills the interned
 * key array before anything else, so that call can index it. call places the five assignments
 * between two cfsetting tags: the first switches output-only mode on and the second switches it
 * off, and the page's own output is only line breaks. The page defines no functions or threads, so
 * the remaining hooks return null or pass the default through.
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

public final class s_leftnav_rank_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    /**
     * Keys are matched to values by position in call, so their order here and the index order
     * there must agree; for example, keys[2] receives "Top 20".
     */
    private Collection.Key[] keys;
    private CIPage[] subs;
    
    public s_leftnav_rank_cfm$cf(PageSource ps) {
        // initKeys has to run before call is ever reached, because call reads keys by index with
        // no null check.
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
        return 1584230037657L;
    }
    
    public final long getSourceLength() {
        return 355L;
    }
    
    public final long getCompileTime() {
        return 1586422119496L;
    }
    
    public final int getHash() {
        return 731415307;
    }
    
    public final Object call(final PageContext pc) throws Throwable {
        // The tag instance is borrowed from the page context, and reuse in the finally block hands
        // it back whether the tag ends normally or throws.
        Setting setting = (Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/s_leftnav_rank.cfm:1");
        try {
            setting.hasBody(false);
            setting.setEnablecfoutputonly("yes");
            setting.doStartTag();
            // A SKIP_PAGE result ends the page through a page-scoped Abort, so the label
            // assignments below would not run.
            if (setting.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            ((PageContextImpl)pc).reuse(setting);
        }
        pc.write("\r\n\r\n");
        if (true) {
            // The application scope outlives the request, so every run overwrites the same five
            // entries with identical values; only the first key holds a number instead of text.
            pc.applicationScope().set(this.keys[0], ConstantsDouble._1);
            pc.applicationScope().set(this.keys[1], "Server");
            pc.applicationScope().set(this.keys[2], "Top 20");
            pc.applicationScope().set(this.keys[3], "Near Me");
            pc.applicationScope().set(this.keys[4], "Most Planets");
        }
        pc.write("\r\n\r\n");
        // This second cfsetting undoes the first by turning output-only mode off again, reusing
        // the local variable after the first instance was returned.
        setting = (Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/s_leftnav_rank.cfm:11");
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
        pc.write("\r\n\r\n\r\n\r\n");
        return null;
    }
    
    /**
     * No functions exist on this page, so udfCall ignores its index and returns null, and
     * udfDefaultValue returns the supplied default unchanged.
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
        // The five names line up one to one with indexes 0 to 4 used in call.
        this.keys = new Collection.Key[] { KeyImpl.intern("EN_S_LEFTNAV_RANK"), KeyImpl.intern("EN_S_LEFTNAV_RANK_SERVER"), KeyImpl.intern("EN_S_LEFTNAV_RANK_TOP20"), KeyImpl.intern("EN_S_LEFTNAV_RANK_NEARME"), KeyImpl.intern("EN_S_LEFTNAV_RANK_MOSTPLANETS") };
    }
}
