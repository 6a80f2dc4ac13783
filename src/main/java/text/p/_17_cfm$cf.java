/*
 * Renders one project page for the current user. It shows the project title, a short VAR1 ranking
 * for the project, and the user's level and ORE with links for three upgrade options. call runs
 * top to bottom in one pass. ORE lives in the session and is read from the user table only when it
 * is absent, while the level P_VAR1 is copied from the P collection. When url BU is present, the
 * chosen option's cost is checked against ORE; on success both values change, are capped at 2e9,
 * costs are recomputed and both tables are updated before the rest is written. Later sections read
 * the ERRORMSG, P_VAR1 and TEMPCOST values these steps leave behind, so their order matters.
 */
package text.p;

import javax.servlet.jsp.tagext.IterationTag;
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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

/**
 * Page whose call method produces the whole response, reading scope values through the interned
 * keys array by position.
 */
public final class _17_cfm$cf
extends PageImpl
{
	private final ImportDefintion[] imports;

	public final long getVersion()
	{
		return -3667992527742311643L;
	}

	public final ImportDefintion[] getImportDefintions()
	{
		// Returns a new empty array on each call, so callers see no import definitions.
		return new ImportDefintion[ 0 ];
	}

	public _17_cfm$cf( PageSource source )
	{
		// Keys are interned first because call indexes into this.keys throughout; the UDF array is
		// empty, which matches udfCall having nothing to dispatch.
		initKeys();

		imports = new ImportDefintion[] { 
		};
		udfs = new UDFProperties[] { 
		};
		this.setPageSource( source );
	}

	public final long getSourceLastModified()
	{
		return 1584230513097L;
	}

	public final long getSourceLength()
	{
		return 5305L;
	}

	public final long getCompileTime()
	{
		return 1586423217152L;
	}

	public final int getHash()
	{
		return -207358161;
	}

	/**
	 * Returns null after writing everything. Exceptions raised inside a tag body go to that tag's
	 * doCatch, and an Abort is thrown whenever a tag's doEndTag returns SKIP_PAGE.
	 */
	public final Object call( PageContext pc )
		throws Throwable
	{

		// outputStart and outputEnd bracket each output region, and the finally keeps the pair
		// balanced even when reading a scope throws.
		pc.outputStart();

		try
		{
		pc.write( "<div align=center><b>" );
		// project title is read straight from the application scope
		pc.write( Caster.toString( pc.applicationScope().get( KeyImpl.init( "en_project_"+Caster.toString( pc.urlScope().get(KeyConstants._ID) ) ) ) ) );
		pc.write( "</b><br><br><br>" );
		}
		finally {
		pc.outputEnd();
		}

		pc.write( "\r\n\r\n" );
		// ParameterExists yields a boolean, so the comparison with NO succeeds when session.ORE is
		// not defined. ORE is then loaded from the database, and later requests in the same
		// session use the session copy.
		if( (Operator.compare( ParameterExists.call( pc , "session.ORE" ), "NO" ) == 0) )
		{

			pc.outputStart();
			try
			{

				// Tag lifecycle shared by every query here: take a pooled tag, set its attributes,
				// call doStartTag, run the body unless SKIP_BODY, route body exceptions to
				// doCatch, then doFinally and doEndTag, and return the tag to the pool in finally.
				Query getoreQuery = (Query) ((PageContextImpl) pc).use( "lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/17.cfm:3" );
				try
				{
				getoreQuery.hasBody( true );
				// DS is looked up among the unscoped variables at run time, and the same
				// datasource serves all three queries.
				getoreQuery.setDatasource(pc.us().get(this.keys[0]));
				getoreQuery.setName("getore");
				int getoreStart = getoreQuery.doStartTag();
				if( getoreStart != Tag.SKIP_BODY )
				{

					pc.initBody( getoreQuery, getoreStart );
					try
					{
					// The body repeats while doAfterBody returns EVAL_BODY_AGAIN, following the
					// JSP iteration contract.
					do
					{
					pc.write( "select ore from `user` where id=" );
					// USERID comes from the session, so the row read belongs to the current
					// session's user.
					pc.writePSQ( Caster.toString( pc.sessionScope().get(this.keys[1]) ));
					}
					while( getoreQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN  );
					}
					catch( Throwable e )
					{
						getoreQuery.doCatch( e );
					}
					finally
					{
						// The body pushed by initBody is popped only when the start result was not
						// EVAL_BODY_INCLUDE, matching what initBody set up.
						if( getoreStart != Tag.EVAL_BODY_INCLUDE )
							pc.popBody(  );
						getoreQuery.doFinally();
					}
				}
				// SKIP_PAGE from the end tag stops the page by throwing an Abort; the surrounding
				// finally still returns the tag to the pool.
				if( getoreQuery.doEndTag() == Tag.SKIP_PAGE )
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				finally 
				{
				((PageContextImpl) pc).reuse(getoreQuery);
				}
			}
			finally
			{ pc.outputEnd();
			}
			// Copies the ORE column of the getore result into session.ORE. Later steps read and
			// change only this session copy until the update query writes it back.
			pc.sessionScope().set( this.keys[2], pc.get( pc.us().getCollection(this.keys[3]), this.keys[2] ) );

		}
		pc.write( "\r\n\r\n" );
		if( true )
		{

			// ERRORMSG is cleared first, so the message box further down shows only a message set
			// during this request.
			pc.us().set(this.keys[4], "");
			// P_VAR1, the current level, is read from the VAR1 entry of the P collection.
			pc.us().set(this.keys[5], pc.get( pc.us().getCollection(KeyConstants._P), this.keys[6] ));
			// costs of the three upgrade options, derived from the current level
			pc.us().set(this.keys[7], (Operator.multiplyRef((Operator.plusRef(pc.us().get(this.keys[5]), (ConstantsDouble._1 ))), (ConstantsDouble._10 ))));
			// With P_VAR1 = 5 the three costs are (5+1)*10 = 60, (5+101)*1000 = 106000 and
			// (5+700)*10000 = 7050000.
			pc.us().set(this.keys[8], (Operator.multiplyRef((Operator.plusRef(pc.us().get(this.keys[5]), Caster.toDouble( 101D) )), Caster.toDouble( 1000D) )));
			pc.us().set(this.keys[9], (Operator.multiplyRef((Operator.plusRef(pc.us().get(this.keys[5]), Caster.toDouble( 700D) )), Caster.toDouble( 10000D) )));
		}
		pc.write( "\r\n\r\n" );
		// BU arrives through the upgrade links written at the end of the page.
		if( (ParameterExists.call( pc , "url.BU" ) ))
		{

			pc.write( "\r\n\t" );
			// BU selects a cost and a level step. 3 gives TEMPCOST3 and +1000, 2 gives TEMPCOST2
			// and +100, and any other value, including 1, falls back to TEMPCOST1 and +1.
			if( (Operator.compare( pc.urlScope().get(this.keys[10]), 3D ) == 0) )
			{

				pc.write( "\r\n\t\t" );
					pc.us().set(this.keys[11], pc.us().get(this.keys[9]));
				pc.write( "\r\n\t\t" );
					pc.us().set(this.keys[12], Caster.toDouble( 1000D));
				pc.write( "\r\n\t" );
			}
			else
			{

				if( (Operator.compare( pc.urlScope().get(this.keys[10]), 2D ) == 0) )
				{

					pc.write( "\r\n\t\t" );
						pc.us().set(this.keys[11], pc.us().get(this.keys[8]));
					pc.write( "\r\n\t\t" );
						pc.us().set(this.keys[12], ConstantsDouble._100);
					pc.write( "\r\n\t" );
				}
				else
				{

					pc.write( "\r\n\t\t" );
						pc.us().set(this.keys[11], pc.us().get(this.keys[7]));
					pc.write( "\r\n\t\t" );
						pc.us().set(this.keys[12], ConstantsDouble._1);
					pc.write( "\r\n\t" );
				}
			}

			pc.write( "\r\n\t" );
			// With too little ORE only the langc1005 message is set; neither ORE nor the level
			// changes.
			if( (Operator.compare( pc.sessionScope().get(this.keys[2]), pc.us().get(this.keys[11]) ) < 0) )
			{

				pc.write( "\r\n\t\t" );
					// Evaluate resolves the text as an expression, so the message is the
					// application variable named langc1005_ followed by the XW value.
					pc.us().set(this.keys[4], Evaluate.call( pc , new Object[]{ 
					 "application.langc1005_"+Caster.toString( pc.us().get(this.keys[13]) )
					 }));
				pc.write( "\r\n\t\t" );
				pc.write( "\r\n\t" );
			}
			else
			{

				// A level already at or above 2e9 gets the langc1006 message and is not raised
				// further.
				if( (Operator.compare( pc.us().get(this.keys[5]), 2e9 ) >= 0) )
				{

					pc.write( "\r\n\t\t" );
						pc.us().set(this.keys[4], Evaluate.call( pc , new Object[]{ 
						 "application.langc1006_"+Caster.toString( pc.us().get(this.keys[13]) )
						 }));
					pc.write( "\r\n\t\t" );
					pc.write( "\r\n\t" );
				}
				else
				{

					pc.write( "\r\n\t\t" );

					// ORE drops by TEMPCOST and the level rises by TEMPLEVEL. For example, ORE 100
					// and P_VAR1 5 with bu=1 give ORE 40 and P_VAR1 6.
					pc.sessionScope().set(this.keys[2], (Operator.minusRef(pc.sessionScope().get(this.keys[2]), pc.us().get(this.keys[11]))));
					pc.us().set(this.keys[5], (Operator.plusRef(pc.us().get(this.keys[5]), pc.us().get(this.keys[12]))));
						pc.us().set(this.keys[4], Evaluate.call( pc , new Object[]{ 
						 "application.langc1007_"+Caster.toString( pc.us().get(this.keys[13]) )
						 }));
					// cap both values at 2e9
					if( (Operator.compare( pc.sessionScope().get(this.keys[2]), 2e9 ) > 0) )
						pc.sessionScope().set(this.keys[2], Caster.toDouble( 2e9));
					// A level of 1999999500 raised by 1000 would reach 2000000500 and is set back
					// to 2e9.
					if( (Operator.compare( pc.us().get(this.keys[5]), 2e9 ) > 0) )
						pc.us().set(this.keys[5], Caster.toDouble( 2e9));
					// Costs are recomputed from the new level, so the links below show the next
					// prices. With P_VAR1 now 6, TEMPCOST1 becomes 70.
					pc.us().set(this.keys[7], (Operator.multiplyRef((Operator.plusRef(pc.us().get(this.keys[5]), (ConstantsDouble._1 ))), (ConstantsDouble._10 ))));
					pc.us().set(this.keys[8], (Operator.multiplyRef((Operator.plusRef(pc.us().get(this.keys[5]), Caster.toDouble( 101D) )), Caster.toDouble( 1000D) )));
					pc.us().set(this.keys[9], (Operator.multiplyRef((Operator.plusRef(pc.us().get(this.keys[5]), Caster.toDouble( 700D) )), Caster.toDouble( 10000D) )));
					pc.write( "\r\n\t\t" );

					pc.outputStart();
					try
					{

						// Same lifecycle as the getore query. This body holds two statements sent
						// in one query tag: one writes the user's ORE, the other the project_user
						// row's var1.
						Query updateQuery = (Query) ((PageContextImpl) pc).use( "lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/17.cfm:44" );
						try
						{
						updateQuery.hasBody( true );
						updateQuery.setDatasource(pc.us().get(this.keys[0]));
						int updateStart = updateQuery.doStartTag();
						if( updateStart != Tag.SKIP_BODY )
						{

							pc.initBody( updateQuery, updateStart );
							try
							{
							do
							{
							pc.write( "\r\n\t\tupdate `user`\r\n\t\tset ore=" );
							// Values are passed through writePSQ, while the literal SQL fragments
							// around them go through write.
							pc.writePSQ( Caster.toString( pc.sessionScope().get(this.keys[2]) ));
							pc.write( "\r\n\t\twhere id=" );
							pc.writePSQ( Caster.toString( pc.sessionScope().get(this.keys[1]) ));
							pc.write( ";\r\n\t\tupdate project_user\r\n\t\tset var1=" );
							pc.writePSQ( Caster.toString( pc.us().get(this.keys[5]) ));
							pc.write( "\r\n\t\twhere id=" );
							// The project_user row is chosen by the ID entry of the P collection,
							// not by url ID.
							pc.writePSQ( Caster.toString( pc.get( pc.us().getCollection(KeyConstants._P), KeyConstants._ID ) ));
							pc.write( "\r\n\t\t" );
							}
							while( updateQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN  );
							}
							catch( Throwable e )
							{
								updateQuery.doCatch( e );
							}
							finally
							{
								if( updateStart != Tag.EVAL_BODY_INCLUDE )
									pc.popBody(  );
								updateQuery.doFinally();
							}
						}
						if( updateQuery.doEndTag() == Tag.SKIP_PAGE )
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
						finally 
						{
						((PageContextImpl) pc).reuse(updateQuery);
						}
					}
					finally
					{ pc.outputEnd();
					}
					pc.write( "\r\n\r\n\t" );
				}
			}
			pc.write( "\r\n" );
		}
		pc.write( "\r\n\r\n" );
		// A length above zero means one of the three BU outcomes set a message; only then is the
		// box written.
		if( (Operator.compare( Len.call( pc , pc.us().get(this.keys[4])), 0D ) > 0) )
		{

			pc.outputStart();
			try
			{
			pc.write( "<table width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>" );
			pc.write( Caster.toString( pc.us().get(this.keys[4]) ));
			pc.write( "</td></tr></table></td></tr></table><br><br>" );
			}
			finally {
			pc.outputEnd();
			}
		}
		pc.write( "\r\n\r\n" );

		// Wraps the ranking in the nicecache custom tag with time 3600 and a var built from url
		// ID, session SERVER and XW. For example, ID 17, SERVER 2 and XW x give i_f_project172_x.
		CFTag cacheTag = (CFTag) ((PageContextImpl) pc).use( "lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/text/p/17.cfm:58" );
		try
		{
		cacheTag.setAppendix("nicecache");
		cacheTag.hasBody( true );
		cacheTag.setDynamicAttribute(null, KeyConstants._time, "3600");
		cacheTag.setDynamicAttribute(null, KeyConstants._var, "i_f_project"+Caster.toString( pc.urlScope().get(KeyConstants._ID) )+Caster.toString( pc.sessionScope().get(this.keys[14]) )+"_"+Caster.toString( pc.us().get(this.keys[13]) ));
		int cacheStart = cacheTag.doStartTag();
		if( cacheStart != Tag.SKIP_BODY )
		{

			pc.initBody( cacheTag, cacheStart );
			try
			{
			do
			{
			// The body writes anything only when url NICECACHE_DISPLAY equals 1; otherwise each
			// pass through the loop produces no output.
			if( (Operator.compare( pc.urlScope().get(this.keys[15]), 1D ) == 0) )
			{
				pc.write( "\r\n" );

				pc.outputStart();
				try
				{

					// Reads up to five var1 values for the project in url ID, limited to users
					// whose server equals session SERVER and ordered highest first. A subquery
					// attaches each user's nic.
					Query topQuery = (Query) ((PageContextImpl) pc).use( "lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/17.cfm:59" );
					try
					{
					topQuery.hasBody( true );
					topQuery.setDatasource(pc.us().get(this.keys[0]));
					topQuery.setName("t");
					int topStart = topQuery.doStartTag();
					if( topStart != Tag.SKIP_BODY )
					{

						pc.initBody( topQuery, topStart );
						try
						{
						do
						{
						pc.write( "\r\nSELECT var1, (select nic from `user` where id=userid) as nic\r\nfrom project_user\r\nwhere project=" );
						pc.writePSQ( Caster.toString( pc.urlScope().get(KeyConstants._ID) ));
						pc.write( "\r\nand userid in\r\n(select id from `user` where server=" );
						pc.writePSQ( Caster.toString( pc.sessionScope().get(this.keys[14]) ));
						pc.write( ")\r\norder by var1 desc LIMIT 5;\r\n" );
						}
						while( topQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN  );
						}
						catch( Throwable e )
						{
							topQuery.doCatch( e );
						}
						finally
						{
							if( topStart != Tag.EVAL_BODY_INCLUDE )
								pc.popBody(  );
							topQuery.doFinally();
						}
					}
					if( topQuery.doEndTag() == Tag.SKIP_PAGE )
						throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
					finally 
					{
					((PageContextImpl) pc).reuse(topQuery);
					}
				}
				finally
				{ pc.outputEnd();
				}
				pc.write( "\r\n" );
				pc.outputStart();
				try
				{
				pc.write( "\r\n<table width=60%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>" );
				pc.write( Caster.toString( Evaluate.call( pc , new Object[]{ 
				 "application.langc1008_"+Caster.toString( pc.us().get(this.keys[13]) )
				 })));
				pc.write( "</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n" );
				// The result is fetched by the name t that the query tag stored it under.
				lucee.runtime.type.Query topResult = pc.getQuery( "t" );
				{
				int pcId = pc.getId();
				// The current row is saved so the finally block can put the cursor back after the
				// loop moves it.
				int currentrow = topResult.getCurrentrow( pcId );
				if( topResult.getRecordcount() > 0 )
				{
					// Walks rows 1 through recordcount, and only runs when there is at least one
					// row. addQuery lets the unscoped names NIC and VAR1 resolve to the current
					// row's columns; the finally removes it again and releases the iterator.
					NumberIterator iterator = NumberIterator.load( 1, topResult.getRecordcount() );
					pc.us().addQuery( topResult );
					int counter = 0;
					try
					{
					// The loop ends once the next index leaves the range or go cannot move to that
					// row.
					while( ( iterator.isValid( ( counter + 1 ) )  && ( topResult.go( iterator.current() , pcId ) ) )  )
					{
						counter = iterator.current();
						pc.write( "\r\n<tr class=tb1><td class=fs>&nbsp;" );
						// NIC is HTML-escaped before output; for example, a"b becomes a&quot;b.
						pc.write( escapeAttribute( Caster.toString( pc.us().get(this.keys[16]) )) );
						pc.write( "&nbsp;</td><td class=fs align=right>&nbsp;" );
						pc.write( NumberFormat.call( pc , pc.us().get(this.keys[6]), "_,_,_,_,_,_,_,_") );
						pc.write( "<font class=cg> " );
						pc.write( Caster.toString( Evaluate.call( pc , new Object[]{ 
						 "application.langc1010_"+Caster.toString( pc.us().get(this.keys[13]) )
						 })));
						pc.write( "&nbsp;</td></tr>\r\n" );
					}
					}
					finally
					{
						// Restores the saved row even if writing a row threw.
						topResult.go( currentrow, pcId );
						pc.us().removeQuery();
						NumberIterator.release( iterator );
					}
				}
				}
				pc.write( "\r\n</table></td></tr></table>\r\n<div align=center><font class=fsg>*" );
				pc.write( Caster.toString( Evaluate.call( pc , new Object[]{ 
				 "application.langc1009_"+Caster.toString( pc.us().get(this.keys[13]) )
				 })));
				pc.write( " " );
				// The footer stamps the current time as hh:mm tt and the date as dd/mm/yy.
				pc.write( TimeFormat.call( pc , Now.call( pc ), "hh:mm tt") );
				pc.write( " " );
				pc.write( DateFormat.call( pc , Now.call( pc ), "dd/mm/yy") );
				pc.write( "</font></div>\r\n" );
				}
				finally {
				pc.outputEnd();
				}
				pc.write( "\r\n" );
			}
			}
			while( cacheTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN  );
			}
			catch( Throwable e )
			{
				// Exceptions from the body, including those from the query inside it, go to the
				// custom tag's doCatch.
				cacheTag.doCatch( e );
			}
			finally
			{
				if( cacheStart != Tag.EVAL_BODY_INCLUDE )
					pc.popBody(  );
				cacheTag.doFinally();
			}
		}
		if( cacheTag.doEndTag() == Tag.SKIP_PAGE )
			throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally 
		{
		((PageContextImpl) pc).reuse(cacheTag);
		}
		pc.write( "\r\n\r\n" );
		pc.outputStart();
		try
		{
		// This table sits outside the custom tag, so it is always written. It shows the level and
		// ORE, then one row per upgrade option; each row links twice with bu=1, 2 or 3, which
		// re-enters the BU branch above.
		pc.write( "\r\n<br><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>" );
		pc.write( Caster.toString( Evaluate.call( pc , new Object[]{ 
		 "application.langc1011_"+Caster.toString( pc.us().get(this.keys[13]) )
		 })));
		pc.write( "</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td class=fs>&nbsp;" );
		pc.write( Caster.toString( Evaluate.call( pc , new Object[]{ 
		 "application.langc1012_"+Caster.toString( pc.us().get(this.keys[13]) )
		 })));
		pc.write( "&nbsp;</td><td class=fs align=right>&nbsp;" );
		// Shows P_VAR1 after any upgrade made in this request.
		pc.write( NumberFormat.call( pc , pc.us().get(this.keys[5]), "_,_,_,_,_,_,_,_") );
		pc.write( "<font class=cg> " );
		pc.write( Caster.toString( Evaluate.call( pc , new Object[]{ 
		 "application.langc1010_"+Caster.toString( pc.us().get(this.keys[13]) )
		 })));
		pc.write( "&nbsp;</td></tr>\r\n<tr class=tb1><td class=fs>&nbsp;" );
		pc.write( Caster.toString( Evaluate.call( pc , new Object[]{ 
		 "application.langc1013_"+Caster.toString( pc.us().get(this.keys[13]) )
		 })));
		pc.write( "&nbsp;</td><td class=fs align=right>&nbsp;" );
		pc.write( NumberFormat.call( pc , pc.sessionScope().get(this.keys[2]), "_,_,_,_,_,_,_,_") );
		pc.write( "&nbsp;</td></tr>\r\n<tr class=tb1><td colspan=2><img src=i/w/sp_.gif height=5></td></tr>\r\n<tr class=tb1><td class=fs>&nbsp;<a href=\"" );
		// The href is built as FRF?RANURLf=F&id=ID&bu=1 with nothing inserted between RANURL and
		// f=. Each part goes through escapeAttribute.
		pc.write( escapeAttribute( Caster.toString( pc.us().get(this.keys[17]) )) );
		pc.write( "?" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(this.keys[18]) )) );
		pc.write( "f=" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(KeyConstants._F) )) );
		pc.write( "&id=" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(KeyConstants._ID) )) );
		pc.write( "&bu=1\">" );
		pc.write( Caster.toString( Evaluate.call( pc , new Object[]{ 
		 "application.langc1014_"+Caster.toString( pc.us().get(this.keys[13]) )
		 })));
		pc.write( "</a>&nbsp;</td><td class=fs align=right>&nbsp;<a href=\"" );
		pc.write( escapeAttribute( Caster.toString( pc.us().get(this.keys[17]) )) );
		pc.write( "?" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(this.keys[18]) )) );
		pc.write( "f=" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(KeyConstants._F) )) );
		pc.write( "&id=" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(KeyConstants._ID) )) );
		pc.write( "&bu=1\">" );
		// The cost shown is TEMPCOST1 as it stands after any upgrade in this request.
		pc.write( NumberFormat.call( pc , pc.us().get(this.keys[7]), "_,_,_,_,_,_,_,_") );
		pc.write( "<font class=cg> " );
		pc.write( Caster.toString( Evaluate.call( pc , new Object[]{ 
		 "application.langc1017_"+Caster.toString( pc.us().get(this.keys[13]) )
		 })));
		pc.write( "&nbsp;</td></tr>\r\n<tr class=tb1><td class=fs>&nbsp;<a href=\"" );
		pc.write( escapeAttribute( Caster.toString( pc.us().get(this.keys[17]) )) );
		pc.write( "?" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(this.keys[18]) )) );
		pc.write( "f=" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(KeyConstants._F) )) );
		pc.write( "&id=" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(KeyConstants._ID) )) );
		pc.write( "&bu=2\">" );
		pc.write( Caster.toString( Evaluate.call( pc , new Object[]{ 
		 "application.langc1015_"+Caster.toString( pc.us().get(this.keys[13]) )
		 })));
		pc.write( "</a>&nbsp;</td><td class=fs align=right>&nbsp;<a href=\"" );
		pc.write( escapeAttribute( Caster.toString( pc.us().get(this.keys[17]) )) );
		pc.write( "?" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(this.keys[18]) )) );
		pc.write( "f=" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(KeyConstants._F) )) );
		pc.write( "&id=" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(KeyConstants._ID) )) );
		pc.write( "&bu=2\">" );
		pc.write( NumberFormat.call( pc , pc.us().get(this.keys[8]), "_,_,_,_,_,_,_,_") );
		pc.write( "<font class=cg> " );
		pc.write( Caster.toString( Evaluate.call( pc , new Object[]{ 
		 "application.langc1017_"+Caster.toString( pc.us().get(this.keys[13]) )
		 })));
		pc.write( "&nbsp;</td></tr>\r\n<tr class=tb1><td class=fs>&nbsp;<a href=\"" );
		pc.write( escapeAttribute( Caster.toString( pc.us().get(this.keys[17]) )) );
		pc.write( "?" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(this.keys[18]) )) );
		pc.write( "f=" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(KeyConstants._F) )) );
		pc.write( "&id=" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(KeyConstants._ID) )) );
		pc.write( "&bu=3\">" );
		pc.write( Caster.toString( Evaluate.call( pc , new Object[]{ 
		 "application.langc1016_"+Caster.toString( pc.us().get(this.keys[13]) )
		 })));
		pc.write( "</a>&nbsp;</td><td class=fs align=right>&nbsp;<a href=\"" );
		pc.write( escapeAttribute( Caster.toString( pc.us().get(this.keys[17]) )) );
		pc.write( "?" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(this.keys[18]) )) );
		pc.write( "f=" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(KeyConstants._F) )) );
		pc.write( "&id=" );
		pc.write( escapeAttribute( Caster.toString( pc.urlScope().get(KeyConstants._ID) )) );
		pc.write( "&bu=3\">" );
		pc.write( NumberFormat.call( pc , pc.us().get(this.keys[9]), "_,_,_,_,_,_,_,_") );
		pc.write( "<font class=cg> " );
		pc.write( Caster.toString( Evaluate.call( pc , new Object[]{ 
		 "application.langc1017_"+Caster.toString( pc.us().get(this.keys[13]) )
		 })));
		pc.write( "&nbsp;</td></tr>\r\n\r\n</table></td></tr></table>\r\n&nbsp;\r\n</td></tr></table>\r\n" );
		}
		finally {
		pc.outputEnd();
		}
		pc.write( "\r\n" );
		return null;
	}

	/**
	 * No functions are declared in udfs, so there is no index to dispatch and null is returned.
	 */
	public final Object udfCall( PageContext pc, UDF udf, int functionIndex )
		throws Throwable
	{
		return null;
	}

	/**
	 * No threads are declared, so there is nothing to run.
	 */
	public final void threadCall( PageContext pc, int threadIndex )
		throws Throwable
	{
	}

	/**
	 * Hands back the caller's default unchanged for every function and argument index.
	 */
	public final Object udfDefaultValue( PageContext pc, int functionIndex, int argumentIndex, Object defaultValue )
	{
		return defaultValue;
	}

	/**
	 * Replaces the five HTML-special characters with entities and copies every other character
	 * unchanged. For example, <a&'b> becomes &lt;a&amp;&#39;b&gt;, and an empty string yields an
	 * empty string.
	 */
	private static String escapeAttribute( String value )
	{
		StringBuilder sb = new StringBuilder( value.length() );
		for( int i = 0; i < value.length(); i++ )
		{
			char c = value.charAt( i );
			switch( c )
			{
			case '&': sb.append( "&amp;" ); break;
			case '<': sb.append( "&lt;" ); break;
			case '>': sb.append( "&gt;" ); break;
			case '"': sb.append( "&quot;" ); break;
			case '\'': sb.append( "&#39;" ); break;
			default: sb.append( c );
			}
		}
		return sb.toString();
	}

	/**
	 * Entries are used by position: keys[0] is DS, [2] ORE, [5] P_VAR1, [13] XW, and so on.
	 * Inserting or reordering entries shifts every this.keys[n] use in call.
	 */
	private Collection.Key[] keys;

	/**
	 * Interns each name once per page instance, so every lookup in call reuses the same key
	 * objects.
	 */
	private final void initKeys(){
		this.keys = new Collection.Key[] {
		KeyImpl.intern("DS"),
		KeyImpl.intern("USERID"),
		KeyImpl.intern("ORE"),
		KeyImpl.intern("GETORE"),
		KeyImpl.intern("ERRORMSG"),
		KeyImpl.intern("P_VAR1"),
		KeyImpl.intern("VAR1"),
		KeyImpl.intern("TEMPCOST1"),
		KeyImpl.intern("TEMPCOST2"),
		KeyImpl.intern("TEMPCOST3"),
		KeyImpl.intern("BU"),
		KeyImpl.intern("TEMPCOST"),
		KeyImpl.intern("TEMPLEVEL"),
		KeyImpl.intern("XW"),
		KeyImpl.intern("SERVER"),
		KeyImpl.intern("NICECACHE_DISPLAY"),
		KeyImpl.intern("NIC"),
		KeyImpl.intern("FRF"),
		KeyImpl.intern("RANURL"),
		};
	}

	private CIPage[] subs;

}
