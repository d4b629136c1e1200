/*
 * Spring Data CRUD repository for AdvancedSettings rows keyed by a Long id.
 */
package dorrovia.malygin.repository.settingsPage;

import java.util.Collection;

import dorrovia.malygin.model.settingsPage.AdvancedSettings;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AdvancedSettingsRepository extends CrudRepository<AdvancedSettings, Long> {

    /**
     * Overridden only to narrow the return type from Iterable to Collection, so callers can size
     * or stream the rows directly.
     */
    @Override
    Collection<AdvancedSettings> findAll();
}
