/*
 * Creates monitoring instruments, namely phase events, events and states, each attached to a noun
 * built under one shared base noun, with the noun's type string chosen from NounsEnum.
 */
package oracle.mapviewer.share.util;

import oracle.dms.instrument.Event;
import oracle.dms.instrument.Noun;
import oracle.dms.instrument.PhaseEvent;
import oracle.dms.instrument.State;

public class SensorCreator
{
	public enum NounsEnum
	{
		TILE, MAPDATASERVER, MAPMAKER, THEMEPRODUCER, FOISERVER, TEST }

	/**
	 * Created once when the class loads; every noun built by getNoun is a child of it.
	 */
	public static Noun Base = Noun.create("/sensorBase");

	public static PhaseEvent createPhaseEvent( NounsEnum nounType, String nounName,
			String eventName, String eventDescription)
	{
		PhaseEvent pe = PhaseEvent.create(getNoun(nounType, nounName), eventName,
				eventDescription);
		// The same argument is passed when deriving metrics for states in createState.
		pe.deriveMetric(511);
		return pe;
	}

	public static Event createEvent( NounsEnum nounType, String nounName, String eventName,
			String eventDescription)
	{
		return Event.create(getNoun(nounType, nounName), eventName, eventDescription);
	}

	public static State createState( NounsEnum nounType, String nounName,
			String stateName, byte initialState, String lowValueDescription,
			String highValueDescription)
	{
		State s = State.create(getNoun(nounType, nounName), stateName, initialState,
				lowValueDescription, highValueDescription);
		s.deriveMetric(511);
		return s;
	}

	/**
	 * A null or unmatched nounType falls to the MAPS_Default type; baseName becomes the noun's
	 * name under Base.
	 */
	private static Noun getNoun( NounsEnum nounType, String baseName)
	{
		if( nounType == NounsEnum.TILE)
		{
			return Noun.create(Base, baseName, "MAPS_TileServer");
		}
		else if( nounType == NounsEnum.MAPDATASERVER)
		{
			return Noun.create(Base, baseName, "MAPS_MapDataServer");
		}
		else if( nounType == NounsEnum.MAPMAKER)
		{
			return Noun.create(Base, baseName, "MAPS_MapMaker");
		}
		else if( nounType == NounsEnum.THEMEPRODUCER)
		{
			return Noun.create(Base, baseName, "MAPS_ThemeProducer");
		}
		else if( nounType == NounsEnum.FOISERVER)
		{
			return Noun.create(Base, baseName, "MAPS_FOIServer");
		}
		else if( nounType == NounsEnum.TEST)
		{
			return Noun.create(Base, baseName, "MAPS_TEST");
		}
		else
			return Noun.create(Base, baseName, "MAPS_Default");
	}
}
