// App branch of CallbackDispatcher with no caller, cut out verbatim; not compiled: kind 7 (an older InfoEmpresaActivity observer; the screen sets its title itself and has no banner view).
import br.com.ralsano.pedemenuapp.views.InfoEmpresaActivity
            7 -> {
                if (company != null) {
                    val activity = b as InfoEmpresaActivity
                    activity.w()?.Q(company.nomeFantasia)
                    val creator = Picasso.get().load(company.bannerUrl)
                    creator.into(activity.bind.d as ImageView)
                }
                return
            }
            7 -> {
                c(p1 as Company?)
                return Unit
            }
