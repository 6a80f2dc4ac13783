/*
 * Serves a static promotional page for an external game service, guarded so that it renders only
 * when IHASRUNFLAG is defined. When the flag is missing it writes a refusal message and aborts
 * before the body. Otherwise it writes two fixed tables: one describing the offer with a sign-up
 * link, and one with unsubscribe instructions. Nothing but the flag is read, so the keys table is
 * empty.
 */
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class f_com_user_skotos_cfm$cf extends PageImpl{
    private final ImportDefintion[] imports;
    private Collection.Key[] keys;
    private CIPage[] subs;

	public f_com_user_skotos_cfm$cf(PageSource pageSource) {
        initKeys();imports=new ImportDefintion[0];udfs=new UDFProperties[0];this.setPageSource(pageSource);}
    @Override
public final long getVersion(){return -3667992527742311643L;}
    @Override
public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
    @Override
public final long getSourceLastModified(){return 1584228854803L;}
    @Override
public final long getSourceLength(){return 1532L;}
    @Override
public final long getCompileTime(){return 1587787866438L;}
    @Override
public final int getHash(){return 1800029353;}
    @Override
public final Object call(PageContext pc ) throws Throwable{
        // refuse requests that do not come through the main page
        if(Operator.compare(ParameterExists.call(pc,"IHASRUNFLAG"),"NO")==0) {
        // As in the error page, comparing ParameterExists with NO gives 0 only when IHASRUNFLAG is
        // undefined, and that is the only case this branch handles.
        pc.outputStart();
        try{pc.write("Direct access violation");}finally{pc.outputEnd();}
        // The tag instance comes from the page context and goes back through reuse in the finally
        // block, however the block exits.
        Abort abort=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_com_user_skotos.cfm:1");try{
        abort.doStartTag();
        // When doEndTag returns 5, the abort exception is thrown, which stops the page before the
        // promotional tables are written.
        if(abort.doEndTag()==5) throw lucee.runtime.exp.Abort.newInstance(0);
        }finally{((PageContextImpl)pc).reuse(abort);}
        }
        
        // The text is split over two writes but forms one continuous block of markup, written
        // under a single outputStart and outputEnd pair.
        pc.outputStart();
        try{
        pc.write("\r\n<b>SKOTOS.NET</b><br>&nbsp;<Br>\r\n<table cellspacing=0 cellpadding=8 class=bodybox width=400><tr><Td>\r\nJoining Skotos will not only provide you with a Paid Account in this game but will also give you access to an entire channel of online games. You\'ll be able to play the strategic war game, Galactic Emperor: Hegemony--a three-week game of diplomacy and space combat--as well as simple tabletop games such as Gang of Four. A collection of prose and graphical roleplaying games, including such classics as Meridian 59, rounds out the channel. And, the collection of games at Skotos is constantly growing. More strategic and tabletop game releases are planned throughout 2003.\r\n<br>&nbsp;<br>\r\nThe first month of play at Skotos is free, so there\'s no obligation, just a great opportunity to try out an entire family of fun games.\r\n<br>&nbsp;<br>\r\n\r\n<a href=\"https://www.skotos.net/user/create/start.php?ref=affiliate:sf:subscribe&game=sf\">Sign up now !</a>\r\n<br>&nbsp;<br>&nbsp;<br>\r\n</td></tr></table>\r\n<br>\r\n<table cellspacing=0 cellpadding=8 class=bodybox width=280>" );
        pc.write("<tr><Td class=smallfont>\r\n<font color=yellow>How to unsubscribe from Skotos</font><br>\r\nOnce upgraded you will required to login from Skotos to play. If you discontinue using Skotos, contact the admin (Click on lost of need help) to request they `unlink you from Skotos`, or you can send an email to info@mail.example\r\n</td></tr></table>\r\n" );
        }finally{pc.outputEnd();}
        // Returns null, since all output has already been written.
        return null;
    }
/**
 * The page defines no functions or threads, so these three methods return null, do nothing, or
 * return the given default.
 */
public final Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable{ return null; }
public final void threadCall(PageContext pc,int threadIndex) throws Throwable{}
public final Object udfDefaultValue(PageContext pc, int udfIndex, int argumentIndex,Object defaultValue) {return defaultValue;}

private final void initKeys() {
	// Empty because the page reads no keyed variables.
	keys=new Collection.Key[] {
	};
	
	}
}
