/*
 * Stand-in for the shrunk notification-compat people helpers.
 */
package b.f.b;

import androidx.core.app.Person;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class m
{
    /** Joins two lists of people, each person once. */
    public static List<String> a(List<String> first, List<String> second)
    {
        if (first == null)
            return second;
        if (second == null)
            return first;
        LinkedHashSet<String> people = new LinkedHashSet<>(first);
        people.addAll(second);
        return new ArrayList<>(people);
    }

    /** The people as strings, or null for no list. */
    public static List<String> b(List<Person> persons)
    {
        if (persons == null)
            return null;
        List<String> people = new ArrayList<>();
        for (Person person : persons)
            people.add(person.resolveToLegacyUri());
        return people;
    }
}
